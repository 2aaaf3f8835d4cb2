/*
 * Declares a realtime stream for a conversation, each item converted to the requested class or
 * failing with an ErrorResponse.
 */
package conversation.realtime

import io.reactivex.Observable
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface ConversationRealtimeSource {
    fun <T : Any> observeConversation(
          conversationId: String
        , type: KClass<T>
    ): Observable<Result<T, ErrorResponse>>
}
