/*
 * Fetches invitation info converted to a type the caller picks, and reports failures as a Result
 * value.
 */
package app.guest.invitations.fetch

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface InvitationInfoFetcher {

    fun <T : Any> fetch(type: KClass<T>): Single<Result<T, ErrorResponse>>

}
