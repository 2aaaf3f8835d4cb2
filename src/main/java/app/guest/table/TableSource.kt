/*
 * Contract for fetching a table for a guest list, converted to a caller-chosen type given as a
 * KClass.
 */
package app.guest.table

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface TableSource {
    fun <T : Any> getTable(tableId: Int?, guestListId: Int, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
