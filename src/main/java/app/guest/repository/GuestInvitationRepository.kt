/*
 * Connects invitation operations to the remote guest API, using Converter to translate between
 * domain inputs or entities and remote models. Reads and uploads convert the successful payload
 * inside the stream, turn a conversion exception into Failure(Unexpected), and pass remote
 * failures through unchanged. Sends convert the domain input before any request is made. If that
 * conversion throws, they return an immediately emitted Failure(BadRequest) and no request is
 * sent.
 */
package app.guest.repository

import app.guest.domain.repository.InvitationRepository
import app.net.convert.Converter
import io.reactivex.Single
import java.io.File
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteInvitationInfoInput
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteInvitationMessageInput
import net.wellavik.core.domain.guest.domain.entities.common.UrlEntity
import net.wellavik.core.domain.guest.domain.entities.inputs.InvitationInfoInput
import net.wellavik.core.domain.guest.domain.entities.inputs.InvitationMessageInput
import net.wellavik.core.domain.guest.domain.entities.invitations.InvitationInfoEntity
import net.wellavik.guestlist.api.GuestRemoteApi
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class GuestInvitationRepository(
    private val remoteGuestDS: GuestRemoteApi
): InvitationRepository, Converter {
    override fun getInvitationInfo(): Single<Result<InvitationInfoEntity, CustomError>> =
        remoteGuestDS.getInvitationInfo().map { result ->
            when (result) {
                is Success -> Success(
                    try {
                        // Converting inside try lets a malformed payload become
                        // Failure(Unexpected) through return@map, which leaves the map lambda
                        // before the surrounding Success is built.
                        result.value.convert(type = InvitationInfoEntity::class)
                    } catch (exception: Exception) {
                        return@map Failure(Unexpected(cause = exception))
                    }
                )
                is Failure -> result
            }
        }

    /**
     * Conversion runs before the request, so an input that cannot be mapped to
     * RemoteInvitationInfoInput never reaches the API. Only synchronous throws are caught here,
     * not errors later emitted by the returned Single.
     */
    override fun sendInvitationInfo(input: InvitationInfoInput): Single<Result<Boolean, CustomError>> =
        try {
            remoteGuestDS.sendInvitations(
                input.convert(type = RemoteInvitationInfoInput::class)
            )
        } catch (exception: Exception) {
            Single.just(Failure(BadRequest(cause = exception)))
        }

    override fun sendInvitationMessage(input: InvitationMessageInput): Single<Result<Boolean, CustomError>> =
        try {
            remoteGuestDS.sendInvitationMessage(
                input.convert(type = RemoteInvitationMessageInput::class)
            )
        } catch (exception: Exception) {
            Single.just(Failure(BadRequest(cause = exception)))
        }

    /**
     * Uploads the cover image file and unwraps the returned URL payload, handling conversion
     * failures the same way as getInvitationInfo.
     */
    override fun uploadInvitationImage(
        imageFile: File
    ): Single<Result<UrlEntity, CustomError>> =
        remoteGuestDS.uploadInvitationCover(imageFile).map { result ->
            when (result) {
                is Success -> Success(
                    try {
                        result.value.convert(type = UrlEntity::class)
                    } catch (exception: Exception) {
                        return@map Failure(Unexpected(cause = exception))
                    }
                )
                is Failure -> result
            }
        }

}
