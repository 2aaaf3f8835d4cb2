/*
 * Wraps a category list in an inner response; both getters read that same response field.
 */
package net.wellavik.datalegacy.api.responses.vendors

import net.wellavik.data.network.models.vendors.ProvidersCategory
import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.api.responses.base.InnerResponse

class VendorsCategoriesResponse : BaseResponse(){

    var response : InnerResponse<List<ProvidersCategory>>? = null

    fun getCategories() : List<ProvidersCategory>? = response?.results

    /**
     * Comes from the inner response's tracking info, not from its results.
     */
    fun getPageTitle() : String? = response?.trackingInfo?.title
}
