/*
 * Retrofit service for the extended directory filters. The interface-level annotation keeps the
 * generated parameter types free of wildcards, which Retrofit rejects.
 */
package app.vendors.api

import io.reactivex.Single
import net.wellavik.data.network.models.vendors.FiltersExtendedData
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface VendorFiltersApi {

    /**
     * Each non-null iterable adds one bracketed query parameter per element, and a null iterable
     * adds nothing. Each entry in filters becomes a query parameter.
     */
    @GET("directory/filters/extended")
    fun getExtendedFilters(@Query("faqs[]") faqs: Iterable<Any>?,
                           @Query("dates[]") dates: Iterable<Any>?,
                           @Query("popularPriceRange[]") popularPriceRange: Iterable<Any>?,
                           @Query("capacityRange[]") capacityRange: Iterable<Any>?,
                           @QueryMap filters: Map<String, Any?>
    ): Single<FiltersExtendedData>
}
