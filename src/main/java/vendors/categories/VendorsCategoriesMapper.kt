/*
 * Converts a network categories response into VendorsCategoriesInfo by mapping the inner response
 * and the error separately with the top-level mapping functions.
 */
package vendors.categories

import app.mapper.Mapper
import net.wellavik.datalegacy.api.responses.base.InnerResponse
import net.wellavik.datalegacy.api.responses.vendors.VendorsCategoriesResponse
import net.wellavik.data.network.models.vendors.ProvidersCategory

class VendorsCategoriesMapper : Mapper<VendorsCategoriesResponse, VendorsCategoriesInfo>() {

    override fun map(from: VendorsCategoriesResponse): VendorsCategoriesInfo {
        return VendorsCategoriesInfo(toInnerInfo(from.response), mapError(from.error))
    }

    /**
     * A null response gives null and a null results list gives null results; otherwise each
     * category is mapped, in order, into a mutable list.
     */
    fun toInnerInfo(response: InnerResponse<List<ProvidersCategory>>?): VendorsCategoriesInnerInfo? {
        return response?.let {
            VendorsCategoriesInnerInfo(it?.results?.map {
                        mapCategory(it) }?.toMutableList(), it.trackingInfo)
        }}}
