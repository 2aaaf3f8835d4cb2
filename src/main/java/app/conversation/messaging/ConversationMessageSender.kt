package app.conversation.messaging

import app.net.convert.Converter
import conversation.model.ConversationBundle.ConversationData.ConversationMessage
import conversation.placeholder.Placeholder
import conversation.repository.ConversationRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

// Implements the message send operations interacting with the conversation repository.
class ConversationMessageSender(private val conversationRepository: ConversationRepository): MessageSender, Converter
{
    // Maps any Throwable emitted by the repository chain to a 'BadRequest' failure result.
    private object BadRequestErrorMapper : Function<Throwable, SingleSource<out Result<Any, CustomError>>>
    {
        /**
         * Every throwable, even a connectivity one, becomes BadRequest, which toErrorResponse then
         * turns into WrappedSendError, never NoInternet. Returning a successful Single keeps the
         * chain flowing into map.
         */
        override fun apply(exception: Throwable): Single<Failure<BadRequest>> = Single.just(Failure(BadRequest(cause = exception)))
    }

    // Maps the 'CustomError' emitted by the repository to the _ErrorResponse_ exposed to the upper abstraction levels.
    private fun toErrorResponse(e: CustomError): ErrorResponse =
        when(e)
        {
            is NoInternet -> ErrorResponse.NoInternet(e)
            else          -> MessageError.WrappedSendError(e)
        }

    // Builds a message object containing the basic send message REST operation request properties.
    private fun buildRequest(messageBody: MessageBody): ConversationMessage
    {
        // The body text and the file names are read here; the timestamp is taken when this runs,
        // after the placeholder submit has succeeded.
        val body: String = messageBody.body
        // Current date and time in milliseconds since the epoch.
        val now: Long = Calendar.getInstance().timeInMillis
        // Transform the date time in milliseconds to seconds.
        val timestamp: Int = TimeUnit.MILLISECONDS.toSeconds(now).toInt()
        // For example, now = 1,700,000,000,123 ms gives timestamp 1,700,000,000 s; the
        // milliseconds are dropped by the seconds conversion.
        return ConversationMessage(attachments = messageBody.fileNames.map { mapOf("title" to it) }, body = body, timestamp = timestamp)
    }

    // Sends a message to a remote conversation, responsible to:
    // - Call the conversations repository passing the operation parameters.
    // - Map the result returned by the repository to a consistent response model.
    override fun <T : Any> sendMessage(input: MessageBody, type: KClass<T>): Single<Result<T, ErrorResponse>> =
        try
        {
            // Converting before any repository call means a conversion exception is caught by the
            // outer try and returned as a WrappedSendError Single instead of being thrown to the
            // caller.
            val placeholderModel: Placeholder = input.convert(Placeholder::class)
            // On success the repository's value is ignored; the returned model is built from the
            // input by buildRequest.
            conversationRepository
                .submitPlaceholder(placeholderModel)
                .onErrorResumeNext(BadRequestErrorMapper) // In case any _Throwable_ is emitted by the repository implementation it is still
                // handled by returning a _Result<Any, CustomError>_ failure result.
                .map{result: Result<Any, CustomError> ->
                    when(result)
                    {
                        is Success -> try
                                      {
                                          // 'convert' transforms the built _ConversationMessage_ instance into the requested type.
                                          val model: T = buildRequest(input).convert(type)
                                          Success(model)
                                      }
                                      catch(exception: Exception)
                                      {
                                          // A conversion failure after a successful submit is
                                          // still reported as a send error, although the
                                          // placeholder was already submitted.
                                          Failure(MessageError.WrappedSendError(exception))
                                      }
                        is Failure -> Failure(toErrorResponse(result.error))
                    }
                }
        }
        catch(exception: Exception)
        {
            // Also catches a synchronous throw from submitPlaceholder before any Single exists, so
            // callers always receive a Single emitting a Result.
            Single.just(
                Failure(MessageError.WrappedSendError(exception))
            )
        }
}
