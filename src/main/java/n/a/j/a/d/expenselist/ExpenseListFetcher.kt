/*
 * Contract for loading a list of items, each converted to a class the caller picks, as a Single
 * Result.
 */
package n.a.j.a.d.expenselist

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface ExpenseListFetcher {

    fun <T : Any> fetchExpenses(type: KClass<T>): Single<Result<List<T>, ErrorResponse>>
}
