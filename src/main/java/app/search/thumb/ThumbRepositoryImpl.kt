/*
 * Implements ThumbRepository over KeepSearchingApi. loadThumb requests filtered vendors for a
 * thumb and category pair, and load fetches the keep-searching results. Both subscribe on the IO
 * scheduler and convert the SearchedVendorData response to an entity with toEntity through a
 * reused mapper instance.
 */
package app.search.thumb

import n.a.e.c.searchvendor.SearchedVendorEntity
import n.a.e.c.searchvendor.toEntity
import app.tools.api.KeepSearchingApi
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import net.wellavik.data.network.models.homescreen.SearchedVendorData

class ThumbRepositoryImpl constructor(private val service: KeepSearchingApi) : ThumbRepository {
	/**
	 * thumbId and categoryId are passed to getFilteredVendors in that order.
	 */
	override fun loadThumb(thumbId: String, categoryId: String): Single<SearchedVendorEntity> = service.getFilteredVendors(thumbId, categoryId)
		.subscribeOn(Schedulers.io())
		.map(ThumbRepositoryImpl.ThumbToEntityMapper.instance)

	override fun load(): Single<SearchedVendorEntity> = service.getKeepSearching()
		.subscribeOn(Schedulers.io())
		.map(ThumbRepositoryImpl.ToEntityMapper.instance)

	/**
	 * Each mapper class keeps one shared instance in its companion object, so the chain does not
	 * allocate a new Function per call. Both classes convert the same way, through toEntity.
	 */
	private class ToEntityMapper : Function<SearchedVendorData, SearchedVendorEntity> {
		companion object {
			val instance = ToEntityMapper()
		}

		override fun apply(it: SearchedVendorData): SearchedVendorEntity = it.toEntity()
	}

	private class ThumbToEntityMapper : Function<SearchedVendorData, SearchedVendorEntity> {
		companion object {
			val instance = ThumbToEntityMapper()
		}

		override fun apply(it: SearchedVendorData): SearchedVendorEntity = it.toEntity()
	}
}
