/*
 * Implements the remote vendor calls with Retrofit services built by HttpClient. Search and add go
 * to the service at coreApiUrl, and categories go to the one at toolsApiUrl. Each raw Retrofit
 * Response is turned into a Result. Categories pass through a network check, status-code mapping
 * and PojoResponse unwrapping, while search and add each use their own mapper that reports every
 * failure as one error type. Exceptions emitted by the Single itself are not caught here.
 */
package app.vendor.remote

import app.net.convert.Availability
import app.net.http.HttpClient

import io.reactivex.Single
import io.reactivex.functions.Function

import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteResultsPojo
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteSearchVendorAddedEntity
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteSearchVendorResponseEntity
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteVendorCategory
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.PojoResponse
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unauthorized
import net.wellavik.libraries.base.classes.Unexpected

import retrofit2.Response

internal class RemoteVendorDataSourceImpl(
    private val httpClient: HttpClient,
    private val coreApiUrl: String,
    private val toolsApiUrl: String,
    private val networkManager: Availability
) : RemoteVendorDataSource {

    /**
     * No availability check happens here: the call goes straight to the service, and
     * SearchResultsMapper turns the response into a Result, so any non-2xx status becomes
     * NotFound.
     */
    override fun searchVendors(
        searchText: String, categoryId: String
    ): Single<Result<RemoteSearchVendorResponseEntity, CustomError>> =
        coreService().searchVendors(searchText, categoryId).map(SearchResultsMapper)

    override fun addVendor(
        vendorId: String, categoryId: String, reserved: Boolean
    ): Single<Result<RemoteSearchVendorAddedEntity, CustomError>> =
        coreService().addVendor(vendorId, categoryId, if (reserved) "1" else "0")
            .map(AddVendorMapper)

    override fun getCategories(): Single<Result<List<RemoteVendorCategory>, CustomError>> =
        callRemote(toolsService().getCategories()).map { toFinalResult(it) }

    /**
     * Availability is read once, when this method runs during getCategories, not when the returned
     * Single is subscribed. When offline, c is never subscribed, so no HTTP request is made and
     * the value is Failure(NoInternet).
     */
    private fun <T> callRemote(c: Single<Response<T>>): Single<Result<T, CustomError>> {
        return when (networkManager.isAvailable()) {
            true -> c.map { toResult(it) }
            false -> Single.just(Failure(NoInternet()))
        }
    }

    /**
     * A service is requested from httpClient on every call; the relative paths in VendorService
     * are resolved against coreApiUrl.
     */
    private fun coreService() =
        httpClient.createService(VendorService::class.java, coreApiUrl)

    private fun toolsService() =
        httpClient.createService(CategoryService::class.java, toolsApiUrl)

    /**
     * Failures pass through unchanged; only a Success is rewrapped, around its response field.
     */
    private fun <T> toFinalResult(
        result: Result<PojoResponse<T>, CustomError>
    ): Result<T, CustomError> =
        when (result) {
            is Success -> Success(result.value.response)
            is Failure -> result
        }

    /**
     * A 2xx with a null body is reported as NotFound with no cause. Otherwise the status code
     * picks the error, and the error body text, which may be null, becomes the Throwable message;
     * for example 401 gives Unauthorized and 500 gives Unexpected.
     */
    private fun <T> toResult(response: Response<T>): Result<T, CustomError> =
        when (response.isSuccessful) {
            true ->
                response.body()?.run { Success(this) } ?: Failure(NotFound())
            false -> Failure(
                toHttpError(
                    response.code(), Throwable(response.errorBody()?.string())
                )
            )
        }

    /**
     * Only 400, 401 and 404 get dedicated errors; any other code, such as 403 or 503, falls to
     * Unexpected.
     */
    private fun toHttpError(status: Int, throwable: Throwable): CustomError =
        when (status) {
            HTTP_BAD_REQUEST -> BadRequest(cause = throwable)
            HTTP_UNAUTHORIZED -> Unauthorized(cause = throwable)
            HTTP_NOT_FOUND -> NotFound(cause = throwable)
            else -> Unexpected(cause = throwable)
        }

    /**
     * Unwraps the results field of a successful body. Every failed status, including 400 or 500,
     * is reported as NotFound carrying the error body text, and a 2xx with no body is reported as
     * NotFound without a cause.
     */
    private object SearchResultsMapper :
        Function<Response<RemoteResultsPojo<RemoteSearchVendorResponseEntity>>,
                Result<RemoteSearchVendorResponseEntity, NotFound>> {

        override fun apply(
            response: Response<RemoteResultsPojo<RemoteSearchVendorResponseEntity>>
        ): Result<RemoteSearchVendorResponseEntity, NotFound> =
            when (response.isSuccessful) {
                true ->
                    response.body()?.run { Success(this.results) } ?: Failure(NotFound())
                false ->
                    Failure(NotFound(cause = Throwable(response.errorBody()?.string())))
            }
    }

    /**
     * It follows the same pattern as SearchResultsMapper but with BadRequest as its single error
     * type, and the whole body, not a nested field, is the success value.
     */
    private object AddVendorMapper : Function<Response<RemoteSearchVendorAddedEntity>,
            Result<RemoteSearchVendorAddedEntity, BadRequest>> {

        override fun apply(
            response: Response<RemoteSearchVendorAddedEntity>
        ): Result<RemoteSearchVendorAddedEntity, BadRequest> =
            when (response.isSuccessful) {
                true ->
                    response.body()?.run { Success(this) } ?: Failure(BadRequest())
                false ->
                    Failure(BadRequest(cause = Throwable(response.errorBody()?.string())))
            }
    }
}
