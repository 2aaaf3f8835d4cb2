package n.a.j.a.d.expense

import i.b.t_2
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface ExpenseFetcher {

    /**
     * Converts the fetched expense list to the caller's type; errors arrive inside the Result.
     */
    fun <T : Any> fetchExpense(type: KClass<T>): t_2<Result<T, ErrorResponse>>
}
