/*
 * Declares the online-invitation calls as Singles of Result with a CustomError failure.
 */
package app.guest.domain.repository

import io.reactivex.Single
import java.io.File
import net.wellavik.core.domain.guest.domain.entities.common.UrlEntity
import net.wellavik.core.domain.guest.domain.entities.inputs.InvitationInfoInput
import net.wellavik.core.domain.guest.domain.entities.inputs.InvitationMessageInput
import net.wellavik.core.domain.guest.domain.entities.invitations.InvitationInfoEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

/**
 * Online invitations.
 */
interface InvitationRepository {
    /**
     * Reads the InvitationInfoEntity. The send calls take input objects and report only a Boolean.
     */
    fun getInvitationInfo(): Single<Result<InvitationInfoEntity, CustomError>>

    fun sendInvitationInfo(input: InvitationInfoInput): Single<Result<Boolean, CustomError>>

    fun sendInvitationMessage(input: InvitationMessageInput): Single<Result<Boolean, CustomError>>

    /**
     * Uploads an image file and yields a UrlEntity instead of a Boolean, unlike the send calls.
     */
    fun uploadInvitationImage(imageFile: File): Single<Result<UrlEntity, CustomError>>
}
