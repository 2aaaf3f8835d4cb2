package n.a.j.a.d.tasklist

import i.b.t_2
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface TaskListFetcher {

    /**
     * Converts the task list to the caller's type; errors arrive inside the Result.
     */
    fun <T : Any> fetch(type: KClass<T>): t_2<Result<T, ErrorResponse>>
}
