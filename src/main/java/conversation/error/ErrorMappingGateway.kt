/*
 * Archives and unarchives conversations through ConversationRepository.setArchived, passing true
 * or false, and turns each repository Single into one whose failures are ErrorResponse values.
 * mapResult first turns a stream error into a Failure holding Unexpected, so errors reach
 * subscribers as values. It then maps each Failure's CustomError through toErrorResponse and
 * replaces any Success payload with true.
 */
package conversation.error

import conversation.repository.ConversationRepository
import io.reactivex.Single
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class ErrorMappingGateway(
    private val conversationRepository: ConversationRepository
): ConversationErrorGateway {
    override fun archiveConversation(conversationId: String):Single<Result<Any, ErrorResponse>> =
        mapResult(conversationRepository.setArchived(conversationId, true))

    override fun unarchiveConversation(conversationId: String): Single<Result<Any, ErrorResponse>> =
        mapResult(conversationRepository.setArchived(conversationId, false))

    /**
     * BadRequest becomes the conversation-specific CauseError; anything other than BadRequest or
     * NoInternet, including the Unexpected built from a stream error, becomes
     * ErrorResponse.Unexpected.
     */
    private fun CustomError.toErrorResponse() =
        when(this) {
            is BadRequest -> ConversationError.CauseError(this)
            is NoInternet -> ErrorResponse.NoInternet(this)
            else          -> ErrorResponse.Unexpected(this)
        }

    private fun mapResult(
        t: Single<Result<Any, CustomError>>
    ): Single<Result<Any, ErrorResponse>> =
        t.onErrorResumeNext { exception ->
            Single.just(Failure(Unexpected(cause = exception)))
        }.map {
            when (it) {
                is Failure -> Failure(it.error.toErrorResponse())
                is Success -> Success(true)
            }
        }
}
