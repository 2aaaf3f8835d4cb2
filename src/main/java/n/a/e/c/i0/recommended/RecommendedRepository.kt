package n.a.e.c.i0.recommended

import n.a.provider.SingleProvider
import homescreen.recommended.RecommendedVendorEntity
import i.b.t_2

/**
 * Adds a filtered fetch to the plain load inherited from SingleProvider.
 */
interface RecommendedRepository : SingleProvider<RecommendedVendorEntity> {
    fun fetchRecommended(thumbId: String, categoryId: String): t_2<RecommendedVendorEntity>
}
