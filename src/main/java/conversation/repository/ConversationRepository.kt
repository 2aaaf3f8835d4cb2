/*
 * Declares the data operations for a conversation: loading its ConversationBundle by id, setting
 * its archived flag, and submitting a Placeholder message, each as one Result with a CustomError
 * failure.
 */
package conversation.repository

import conversation.model.ConversationBundle
import conversation.placeholder.Placeholder
import io.reactivex.Single
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

interface ConversationRepository {

    fun getConversation(conversationId: String)
    : Single<Result<ConversationBundle, CustomError>>

    fun setArchived(
          conversationId: String
        , archived: Boolean
    ): Single<Result<Any, CustomError>>

    fun submitPlaceholder(
        placeholder: Placeholder
    ): Single<Result<Any, CustomError>>
}
