/*
 * Describes the vendor directory endpoints as a Retrofit interface. Categories, messages and
 * favourites take no input. Filters, filter cities, search, search URL and suggestions take a map,
 * and each map entry becomes a query parameter. Every call returns an RxJava Single that emits one
 * parsed response or an error. Three methods share the directory/search path and differ only in
 * how their parameters are passed and in the response type they parse.
 */
package app.legacy.api

import io.reactivex.Single
import net.wellavik.data.network.response.vendors.VendorsByNameResponse
import net.wellavik.datalegacy.api.responses.vendors.DirectoryFavouritesResponse
import net.wellavik.datalegacy.api.responses.vendors.DirectoryMessagesResponse
import net.wellavik.datalegacy.api.responses.vendors.DirectorySuggestResponse
import net.wellavik.datalegacy.api.responses.vendors.VendorsCategoriesResponse
import net.wellavik.datalegacy.api.responses.vendors.VendorsCitiesResponse
import net.wellavik.datalegacy.api.responses.vendors.VendorsFiltersResponse
import net.wellavik.datalegacy.api.responses.vendors.VendorsResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from turning Map<String, Any> and Iterable<Any> into wildcard types in the
 * generated signatures, since Retrofit rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface LegacyDirectoryApi {

    @GET("directory/categories")
    fun getCategories(): Single<VendorsCategoriesResponse>

    @GET("directory/messages")
    fun getMessages(): Single<DirectoryMessagesResponse>

    @GET("directory/favourites")
    fun getFavourites(): Single<DirectoryFavouritesResponse>

    @GET("directory/filters")
    fun getFilters(@QueryMap body: Map<String, Any>): Single<VendorsFiltersResponse>

    @GET("directory/filters/cities")
    fun getFiltersCities(@QueryMap options: Map<String, Any>): Single<VendorsCitiesResponse>

    @GET("directory/search")
    fun searchByName(@QueryMap options: Map<String, Any>): Single<VendorsByNameResponse>

    @GET("directory/search_url")
    fun getSearchUrl(@QueryMap options: Map<String, Any>): Single<VendorsResponse>

    /**
     * Each non-null iterable repeats its bracketed name once per element, so faqs = [3, 7] gives
     * two faqs[] parameters with values 3 and 7, and a null iterable adds nothing. The map
     * supplies the remaining filters.
     */
    @GET("directory/search")
    fun searchFilteredVendors(@Query("faqs[]") faqs: Iterable<Any>?,
                         @Query("dates[]") dates: Iterable<Any>?,
                         @Query("popularPriceRange[]") popularPriceRange: Iterable<Any>?,
                         @Query("capacityRange[]") capacityRange: Iterable<Any>?,
                         @QueryMap filterOptions: Map<String, Any>): Single<VendorsResponse>

    /**
     * Uses the same path as searchByName and searchFilteredVendors, but every parameter comes from
     * one map and the body is parsed as VendorsResponse.
     */
    @GET("directory/search")
    fun searchVendorsLegacy(@QueryMap vendorOptions: Map<String, Any>): Single<VendorsResponse>

    @GET("directory/suggest")
    fun suggestVendors(@QueryMap suggestOptions: Map<String, Any>): Single<DirectorySuggestResponse>
}
