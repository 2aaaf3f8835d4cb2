/*
 * Contract for adding a vendor to a category, returning the result converted to a caller-chosen
 * type.
 */
package vendor.data

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface VendorDataSource {

    fun <T : Any> search(
        vendorId: String,
        categoryId: String,
        isManual: Boolean,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>>
}
