/*
 * Edits a group's name and emits the group converted to the requested type, as a Result.
 */
package app.guest.group.move

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface GroupMover {
    fun <T: Any> edit(targetId: Int, name: String, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
