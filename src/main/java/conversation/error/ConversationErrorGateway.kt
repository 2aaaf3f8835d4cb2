/*
 * Declares archiving and unarchiving of a conversation by id, each emitting one Result whose
 * failure is an ErrorResponse.
 */
package conversation.error

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface ConversationErrorGateway {
    fun archiveConversation(conversationId: String): Single<Result<Any, ErrorResponse>>
    fun unarchiveConversation(conversationId: String): Single<Result<Any, ErrorResponse>>
}
