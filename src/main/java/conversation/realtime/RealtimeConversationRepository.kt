/*
 * Turns each JSON string from a JsonStream into a message sent by the vendor, then converts that
 * message to the caller's requested type. toConversation reads body and url, takes the authsolic
 * query parameter from the url, and stamps the current time in seconds; any parse error becomes a
 * Failure. observeConversation runs each item through parsing and then conversion, so a malformed
 * JSON item becomes a Failure item instead of an error that ends the stream.
 */
package conversation.realtime

import android.net.Uri
import app.json.stream.JsonStream
import app.net.convert.Converter
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import conversation.model.ConversationBundle
import io.reactivex.Observable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class RealtimeConversationRepository(
    private val realtimeClient: JsonStream
)
    : ConversationRealtimeSource
    , Converter
{

    /**
     * Parses a realtime JSON string into a message sent by the vendor.
     */
    private fun String.toConversation(): Result<ConversationBundle.ConversationData.ConversationMessage, Unexpected> =
        try {
            val jsonElement: JsonElement = JsonParser.parseString(this)
            val jsonObject = jsonElement.asJsonObject
            // getQueryParameter yields null when the url has no authsolic parameter, so the
            // message's authSolic is then null.
            val authSolic = Uri.parse(
                    jsonObject["url"].asString
                )
                .getQueryParameter("authsolic")
            // The timestamp comes from the device clock, not the JSON; toSeconds truncates, so
            // 12,345 ms becomes 12 seconds.
            Success(
                ConversationBundle.ConversationData.ConversationMessage(
                    body = jsonObject["body"].asString,
                    timestamp = Calendar.getInstance().timeInMillis.let { computedTimeStamp ->
                        TimeUnit.MILLISECONDS.toSeconds(computedTimeStamp).toInt()
                    },
                    owner = "vendor",
                    authSolic = authSolic
                )
            )
        }
        catch (e: Throwable) { Failure(Unexpected(cause = e)) }

    override fun <T : Any> observeConversation(
          conversationId: String
        , type: KClass<T>
    ): Observable<Result<T, ErrorResponse>> =
        realtimeClient
            .getJsonStream()
            .map {
                it.toConversation()
            }.map { result ->
                when (result) {
                    is Failure -> Failure(result.error.toUnexpected())

                    is Success -> {
                        try {
                            // convert comes from Converter; an Exception it throws is caught here,
                            // so a type that cannot be built becomes ErrorResponse.Unexpected.
                            Success<T>(result.value.convert(type))
                        }
                        catch (e: Exception) {
                            Failure(
                                error = ErrorResponse.Unexpected(e)
                            )
                        }
                    }
                }
            }

    private fun CustomError.toUnexpected(): ErrorResponse =
        ErrorResponse.Unexpected(this)
}
