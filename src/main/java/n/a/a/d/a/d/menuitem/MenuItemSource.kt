/*
 * Declares loading one page of menu items, each converted to a caller-chosen type, as a Single
 * Result.
 */
package n.a.a.d.a.d.menuitem

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface MenuItemSource {

    fun <T : Any> loadMenuItems(page: Int, type: KClass<T>): Single<Result<List<T>, ErrorResponse>>

}
