/*
 * Adds a vendor through the repository and turns the outcome into a Result of the caller's
 * requested type. Stream errors are first turned into failures, and repository errors are mapped
 * to ErrorResponse kinds. A successful entity is converted with type, and a conversion exception
 * also becomes a failure, so the shown steps deliver errors as values.
 */
package vendor.data

import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.core_domain_vendor.domain.entities.SearchVendorAddedEntity
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import vendor.domain.VendorRepository
import kotlin.reflect.KClass

class VendorDataSourceImpl(
    private val repository: VendorRepository
) : VendorDataSource,
    Converter {
    override fun <T : Any> search(
        vendorId: String,
        categoryId: String,
        isManual: Boolean,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> = repository
        .addVendor(
            vendorId = vendorId,
            categoryId = categoryId,
            isManual = isManual
        )
        .onErrorResumeNext(SearchErrorMapper)
        .map { result ->
            when (result) {
                is Failure -> Failure<ErrorResponse>(result.error.toErrorResponse())
                is Success -> {
                    // The error mapper sits upstream of map, so it would not catch an exception
                    // thrown here. This catch keeps the exception a Failure instead of an error
                    // signal.
                    try {
                        Success<T>(result.value.convert(type))
                    } catch (e: Exception) {
                        Failure(ErrorResponse.Unexpected(e))
                    }
                }
            }
        }

    /**
     * BadRequest becomes the feature's NotAdded and NoInternet keeps its kind. Anything else
     * becomes ErrorResponse.Unexpected, wrapping the original error.
     */
    private fun CustomError.toErrorResponse(): ErrorResponse = when (this) {
        is BadRequest -> VendorError.NotAdded(this)
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> ErrorResponse.Unexpected(this)
    }

    // Turns a stream error into a failed result instead of an error signal
    object SearchErrorMapper :
        Function<Throwable, SingleSource<out Result<SearchVendorAddedEntity, CustomError>>> {
        override fun apply(error: Throwable): Single<Failure<Unexpected>> =
            Single.just(Failure(Unexpected(cause = error)))
    }
}
