package app.filters

import app.mapper.Mapper
import net.wellavik.data.network.models.vendors.ProvidersVendor
import net.wellavik.data.network.response.vendors.VendorsByNameResponse

class VendorsByNameMapper : Mapper<VendorsByNameResponse, List<ProvidersVendor>>() {
  fun mapFrom(response: VendorsByNameResponse?): List<ProvidersVendor> {
    // A null response and a null vendors list both map to an empty list.
    return response?.vendors ?: ArrayList()
  }
}
