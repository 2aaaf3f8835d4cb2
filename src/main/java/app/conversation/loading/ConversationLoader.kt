package app.conversation.loading

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

// Defines the operations that the conversation domain offers to load a conversation object.
interface ConversationLoader
{
    // Loads information about a conversation based on its identifier allowing the caller of this operation to specify the response model which may not match the response
    // returned by the data layer.
    fun <T : Any> loadConversation(id: String, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
