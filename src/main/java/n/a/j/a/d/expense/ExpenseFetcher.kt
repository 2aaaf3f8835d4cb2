/*
 * Contract for loading one expense result, converted to a class the caller picks, as a Single
 * Result.
 */
package n.a.j.a.d.expense

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface ExpenseFetcher {

    fun <T : Any> fetchExpense(type: KClass<T>): Single<Result<T, ErrorResponse>>
}
