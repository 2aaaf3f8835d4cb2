package app.conversation.loading

import app.net.convert.Converter
import conversation.model.ConversationBundle
import conversation.repository.ConversationRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

// Implements the conversation loading operations interacting with the conversation repository.
class RemoteConversationLoader(private val conversationRepository: ConversationRepository): ConversationLoader, Converter
{
    // Maps any Throwable emitted by the repository chain to an 'Unexpected' failure result.
    private object UnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<ConversationBundle, CustomError>>>
    {
        /**
         * Returns a successful Single holding the failure, so the chain continues into map instead
         * of erroring. Every throwable, even a connectivity one, becomes Unexpected and then
         * reaches callers as ErrorResponse.Unexpected, never NoInternet.
         */
        override fun apply(exception: Throwable): Single<Failure<Unexpected>> = Single.just(Failure(Unexpected(cause = exception)))
    }

    // Maps the 'CustomError' emitted by the repository to the _ErrorResponse_ exposed to the upper layers.
    private fun toErrorResponse(e: CustomError): ErrorResponse =
        when(e)
        {
            is NotFound, is BadRequest -> ConversationError.WrappedThrowable(e)
            is NoInternet -> ErrorResponse.NoInternet(e)
            else -> ErrorResponse.Unexpected(e)
        }

    // Loads information about a conversation based on its identifier, responsible to:
    // - Call the repository abstraction passing the operation parameters.
    // - Map the result emitted by the repository to another with different (but consistent with it) result and error types.
    override fun <T : Any> loadConversation(id: String, type: KClass<T>): Single<Result<T, ErrorResponse>> =
        conversationRepository
            .getConversation(id)
            // In case any _Throwable_ is emitted by the repository implementation it is still handled by mapping it to a
            // _Result<ConversationBundle, CustomError>_ failure result.
            .onErrorResumeNext(UnexpectedErrorMapper)
            .map{result: Result<ConversationBundle,CustomError> ->
                when(result)
                {
                    is Success -> try
                                  {
                                      // 'convert' transforms the _ConversationBundle_ instance into the requested type.
                                      val conversation: T = result.value.convert(type)
                                      // Success is rebuilt rather than passed on because the value
                                      // type changes from ConversationBundle to T.
                                      Success(conversation)
                                  }
                                  catch(e: Exception)
                                  {
                                      // A conversion exception is caught here so the Single still
                                      // emits a Result and never an error. It is reported as
                                      // ErrorResponse.Unexpected, not as a ConversationError, even
                                      // though the repository call succeeded.
                                      Failure(ErrorResponse.Unexpected(e))
                                  }
                    is Failure -> Failure(toErrorResponse(result.error))
                }
            }
}
