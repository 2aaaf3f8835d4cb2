/*
 * Contract for searched vendors. It adds loadThumb, keyed by thumb and category ids, to the
 * no-argument load inherited from SingleProvider.
 */
package app.search.thumb

import n.a.provider.SingleProvider
import n.a.e.c.searchvendor.SearchedVendorEntity
import io.reactivex.Single

interface ThumbRepository: SingleProvider<SearchedVendorEntity> {
	fun loadThumb(thumbId: String, categoryId: String) : Single<SearchedVendorEntity>
}
