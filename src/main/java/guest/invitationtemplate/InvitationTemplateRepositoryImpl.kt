/*
 * Saves new invitation templates and edits existing ones through GuestRsvpRepository, returning
 * the outcome converted to a type the caller chooses, inside a Result. Both operations take the
 * same path. The input is converted to InvitationTemplateInput and the repository is called.
 * Stream errors are recovered as Failure(Unexpected) through the matching mapper, then success
 * values are converted and failures are mapped. Apart from NoInternet, every failure reaches the
 * caller as InvitationTemplateError.NotSaved, so callers only need to tell a lost connection from
 * a failed save.
 */
package guest.invitationtemplate

import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import app.net.convert.Converter
import kotlin.reflect.KClass
import app.guest.domain.GuestRsvpRepository
import net.wellavik.core.domain.guest.domain.entities.inputs.InvitationTemplateInput
import net.wellavik.core.domain.guest.domain.entities.invitations.InvitationTemplateEntity
import net.wellavik.core.domain.guest.usecases.saveinvitationtemplate.SaveInvitationTemplateInput
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class InvitationTemplateRepositoryImpl(private val guestRsvpRepository: GuestRsvpRepository) : InvitationTemplateRepository,
        Converter {

    override fun <T : Any> save(
        input: SaveInvitationTemplateInput,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> =
        try {
            guestRsvpRepository.addInvitationTemplate(input.convert(InvitationTemplateInput::class))
                .onErrorResumeNext(AddErrorMapper.instance)
                .map { result ->
                    when (result) {
                        is Failure  -> Failure(result.error.mapFailure())
                        is Success  -> try {
                            Success(result.value.convert(type))
                        } catch (exception: Exception) {
                            // A failure converting the saved result is reported as not saved, even
                            // though the repository call itself succeeded.
                            Failure(InvitationTemplateError.NotSaved(exception))
                        }
                    }
                }
        } catch (exception: Exception) {
            Single.just(Failure(InvitationTemplateError.NotSaved(exception)))
        }

    override fun <T : Any> edit(
        id: Int,
        input: SaveInvitationTemplateInput,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> =
        try {
            // Same flow as save, except that id picks the template being edited and is passed
            // through unchanged.
            guestRsvpRepository
                .editInvitationTemplate(id, input.convert(InvitationTemplateInput::class))
                .onErrorResumeNext(EditErrorMapper.instance)
                .map { result ->
                    when (result) {
                        is Failure  -> Failure(result.error.mapFailure())
                        is Success  -> try {
                            Success(result.value.convert(type))
                        } catch (exception: Exception) {
                            Failure(InvitationTemplateError.NotSaved(exception))
                        }
                    }
                }
        } catch (exception: Exception) {
            Single.just(Failure(InvitationTemplateError.NotSaved(exception)))
        }

    /**
     * Only NoInternet keeps its own kind. Unexpected from the error mappers and any other
     * CustomError become NotSaved, with the original kept as the cause.
     */
    private fun CustomError.mapFailure(): ErrorResponse =
            when (this) {
                is NoInternet -> ErrorResponse.NoInternet(this)
                else          -> InvitationTemplateError.NotSaved(this)
            }

    // Turns an error thrown while adding into an unexpected failure result.
    class AddErrorMapper<T, R> : Function<Throwable, SingleSource<out Result<out InvitationTemplateEntity, out CustomError>>> {

        override fun apply(exception: Throwable): Single<Failure<Unexpected>> = Single.just(Failure(Unexpected(cause = exception)))

        companion object {
            // One shared instance serves each save, since the mapper keeps no state.
            internal val instance = AddErrorMapper<Any, Any>()
        }
    }

    // Turns an error thrown while editing into an unexpected failure result.
    class EditErrorMapper<T, R> : Function<Throwable, SingleSource<out Result<out InvitationTemplateEntity, out CustomError>>> {

        override fun apply(exception: Throwable): Single<Failure<Unexpected>> = Single.just(Failure(Unexpected(cause = exception)))

        companion object {
            internal val instance = EditErrorMapper<Any, Any>()
        }
    }
}
