/*
 * Contract for searching vendors by text and category id, returning one result converted to a
 * caller-chosen type.
 */
package net.talrolor.core.vendor.domain.search

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface VendorSearchSource {

    fun <T : Any> searchVendors(text: String, categoryId: String, type: KClass<T>): Single<Result<T, ErrorResponse>>

}
