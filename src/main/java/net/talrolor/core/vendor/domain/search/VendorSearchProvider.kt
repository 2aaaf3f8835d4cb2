/*
 * Runs a vendor search by text and category id through the repository and converts the response
 * entity to the caller's requested type inside a Result. Repository stream errors become
 * Failure(Unexpected) via UnexpectedSearchErrorMapper. toErrorResponse then sorts each repository
 * failure into a no-internet, not-found or unexpected response.
 */
package net.talrolor.core.vendor.domain.search

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import app.net.convert.Converter
import vendor.domain.VendorRepository
import net.wellavik.core.core_domain_vendor.domain.entities.SearchVendorResponseEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class VendorSearchProvider(@JvmField val repository: VendorRepository) : VendorSearchSource, Converter {

    override fun <T : Any> searchVendors(text: String, categoryId: String, type: KClass<T>): Single<Result<T, ErrorResponse>> {
        // Because the mapper comes before map, it catches only the repository's errors.
        return repository.searchVendors(text, categoryId)
            .onErrorResumeNext(UnexpectedSearchErrorMapper)
            .map { result ->
                when (result) {
                    is Failure -> Failure(toErrorResponse(result.error))
                    is Success -> {
                        try {
                            // A conversion exception yields ErrorResponse.Unexpected carrying that
                            // exception, not a not-found error as in the category provider.
                            Success(result.value.convert(type))
                        } catch (e: Exception) {
                            Failure(ErrorResponse.Unexpected(e))
                        }
                    }
                }
            }
    }

    /**
     * Representa un objeto [CustomError]'s como [ErrorResponse].
     *
     * @param e [CustomError] que se quiere representar.
     * @return [ErrorResponse] que representa el [CustomError] recibido por parámetro.
     */
    fun toErrorResponse(e: CustomError): ErrorResponse {
        // Branches are tried in order and the first match wins. A NoInternet becomes
        // ErrorResponse.NoInternet, a NotFound becomes SearchError.NotFound, and any other
        // CustomError becomes ErrorResponse.Unexpected.
        return when (e) {
            is NoInternet -> ErrorResponse.NoInternet(e)
            is NotFound -> SearchError.NotFound(e)
            else -> ErrorResponse.Unexpected(e)
        }
    }

    object UnexpectedSearchErrorMapper : Function<Throwable, SingleSource<out Result<out SearchVendorResponseEntity, out CustomError>>> {
        /**
         * The out projections in the Function type let apply declare the narrower
         * Single<Failure<Unexpected>> as its return type.
         */
        override fun apply(e: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = e)))
        }
    }

}
