package app.conversation.messaging

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

// Defines the operations the domain offers to send a message to a conversation.
interface MessageSender
{
    // Sends a message to a remote conversation allowing the caller of this operation to specify the response model which may not match the response returned by the data layer.
    fun <T : Any> sendMessage(message: MessageBody, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
