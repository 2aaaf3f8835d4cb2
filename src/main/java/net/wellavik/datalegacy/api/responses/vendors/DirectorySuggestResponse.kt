/*
 * Wraps a list of suggestions in an inner response; getSuggest returns that list, or null while
 * response is unset.
 */
package net.wellavik.datalegacy.api.responses.vendors

import net.wellavik.data.network.models.vendors.ProvidersSuggest
import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.api.responses.base.InnerResponse

class DirectorySuggestResponse : BaseResponse(){

    var response : InnerResponse<List<ProvidersSuggest>>? = null

    fun getSuggest() : List<ProvidersSuggest>? = response?.results

}
