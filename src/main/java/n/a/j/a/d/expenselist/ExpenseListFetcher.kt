package n.a.j.a.d.expenselist

import i.b.t_2
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface ExpenseListFetcher {

    /**
     * Each budget is converted to the caller's type; errors arrive inside the Result.
     */
    fun <T : Any> fetchExpenses(type: KClass<T>): t_2<Result<List<T>, ErrorResponse>>
}
