/*
 * Contract for editing an event's menu item and getting the outcome back as a converted value or
 * an ErrorResponse.
 */
package app.guest.event.query

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface EventQueryApi {
    fun <T : Any> queryEvents(menuItemId: Int, eventId: Int, title: String, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
