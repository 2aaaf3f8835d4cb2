/*
 * Declares a contract for creating an event table and returning it converted to a caller-chosen
 * class.
 */
package app.guest.table.data

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface TableDataSource
{
    // type is a plain String passed through, while typeClass picks the result class. capacity may
    // be null.
    fun <T : Any> createTable(eventId: Int, name: String, type: String, index: Int, capacity: Int?, typeClass: KClass<T>): Single<Result<T, ErrorResponse>>
}
