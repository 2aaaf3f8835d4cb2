/*
 * Declares loading one page of events, each converted to a caller-chosen type, as a Single Result.
 */
package n.a.a.d.a.d.eventlist

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface EventListSource {

    fun <T : Any> loadEvents(page: Int, type: KClass<T>): Single<Result<List<T>, ErrorResponse>>

}
