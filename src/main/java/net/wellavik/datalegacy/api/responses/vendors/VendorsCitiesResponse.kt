/*
 * Wraps a list of provider cities in an inner response; getCities returns it, or null while
 * response is unset.
 */
package net.wellavik.datalegacy.api.responses.vendors

import net.wellavik.data.network.models.vendors.ProvidersCity
import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.api.responses.base.InnerResponse

class VendorsCitiesResponse : BaseResponse(){

    var response : InnerResponse<List<ProvidersCity>>? = null

    fun getCities() : List<ProvidersCity>? = response?.results

}
