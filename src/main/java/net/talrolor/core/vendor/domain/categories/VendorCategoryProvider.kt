/*
 * Fetches vendor categories from the repository and converts each entity to the caller's requested
 * type, wrapping the outcome in a Result. Repository stream errors become Failure(Unexpected)
 * through UnexpectedCategoryErrorMapper, and toErrorResponse then turns every failure into
 * CategoryError.NotFound.
 */
package net.talrolor.core.vendor.domain.categories

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import app.net.convert.Converter
import vendor.domain.VendorRepository
import net.wellavik.core.core_domain_vendor.domain.entities.VendorCategoryEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class VendorCategoryProvider(@JvmField val repository: VendorRepository) : VendorCategorySource, Converter {

    override fun <T : Any> getCategories(type: KClass<T>): Single<Result<List<T>, ErrorResponse>> {
        // Because it is placed before map, it catches only errors from the repository's Single,
        // not exceptions thrown inside map.
        return repository.getCategories()
            .onErrorResumeNext(UnexpectedCategoryErrorMapper)
            .map { result ->
                when (result) {
                    is Failure -> Failure(toErrorResponse(result.error))
                    is Success -> {
                        try {
                            // Conversion is all or nothing: if the third of three entities fails
                            // to convert, the two converted ones are dropped and the result is
                            // Failure(NotFound).
                            val items = result.value.map { it.convert(type) }
                            Success(items)
                        } catch (e: Exception) {
                            Failure(CategoryError.NotFound(e))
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
        // The when has only an else branch, so any CustomError, including the mapper's Unexpected,
        // becomes NotFound with the error as its cause.
        return when (e) {
            else -> CategoryError.NotFound(e)
        }
    }

    object UnexpectedCategoryErrorMapper : Function<Throwable, SingleSource<out Result<out List<VendorCategoryEntity>, out CustomError>>> {
        override fun apply(e: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = e)))
        }
    }

}
