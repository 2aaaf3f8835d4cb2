package app.filters

import app.mapper.Mapper
import net.wellavik.data.network.models.vendors.ProvidersVendor
import net.wellavik.data.network.response.vendors.VendorsByNameResponse

class VendorsByNameMapper : Mapper<VendorsByNameResponse, List<ProvidersVendor>>() {
  override fun mapFrom(from: VendorsByNameResponse): List<ProvidersVendor> {
    // A null vendors list maps to an empty list.
    return from.getVendors() ?: ArrayList()
  }
}
