/*
 * Carries a vendor list nested in an inner response; getVendors returns it, or null while response
 * is unset.
 */
package net.wellavik.data.network.response.vendors

import net.wellavik.data.base.BaseResponse
import net.wellavik.data.base.InnerResponse
import net.wellavik.data.network.models.vendors.ProvidersVendor

class VendorsByNameResponse : BaseResponse(){

    var response : InnerResponse<List<ProvidersVendor>>? = null

    fun getVendors() : List<ProvidersVendor>? = response?.results

}
