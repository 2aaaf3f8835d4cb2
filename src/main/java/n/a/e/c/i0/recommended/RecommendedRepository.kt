/*
 * Supplies recommended vendors, either unfiltered through load or filtered by thumb and category
 * ids.
 */
package n.a.e.c.i0.recommended

import n.a.provider.SingleProvider
import homescreen.recommended.RecommendedVendorEntity
import io.reactivex.Single

interface RecommendedRepository : SingleProvider<RecommendedVendorEntity> {
    fun fetchRecommended(thumbId: String, categoryId: String): Single<RecommendedVendorEntity>
}
