/*
 * Contract for loading vendor categories as a caller-chosen type, with failures reported as
 * ErrorResponse inside the Result.
 */
package net.talrolor.core.vendor.domain.categories

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface VendorCategorySource {

    fun <T : Any> getCategories(type: KClass<T>): Single<Result<List<T>, ErrorResponse>>

}
