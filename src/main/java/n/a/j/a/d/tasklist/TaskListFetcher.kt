/*
 * Contract for loading the task list, converted to a class the caller picks, as a Single Result.
 */
package n.a.j.a.d.tasklist

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface TaskListFetcher {

    fun <T : Any> fetch(type: KClass<T>): Single<Result<T, ErrorResponse>>
}
