/*
 * Saves a new invitation template, or edits the one with the given id. Each returns the outcome as
 * the requested type T, and any problem comes back as an ErrorResponse failure inside the Result.
 */
package guest.invitationtemplate

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.core.domain.guest.usecases.saveinvitationtemplate.SaveInvitationTemplateInput
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface InvitationTemplateRepository {
    fun <T : Any> save(input: SaveInvitationTemplateInput, type: KClass<T>): Single<Result< T, ErrorResponse>>
    fun <T : Any> edit(id: Int, input: SaveInvitationTemplateInput, type: KClass<T>): Single<Result< T, ErrorResponse>>
}
