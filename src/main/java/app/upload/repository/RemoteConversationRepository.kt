/*
 * Turns each inbox call's Retrofit Response into a Result: a successful response with a body
 * becomes Success of a value taken from that body, a 404 becomes NotFound, and anything else
 * becomes BadRequest carrying the status code. All three public methods go through the one private
 * request helper, which checks connectivity before it builds the call.
 */
package app.upload.repository

import app.net.convert.Availability
import app.net.http.HttpClient
import conversation.model.ConversationBundle
import conversation.placeholder.Placeholder
import conversation.repository.ConversationRepository
import io.reactivex.Single
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import retrofit2.Response

/**
 * The conversation repository on the inbox API (ConversationApi at apiUrl). Without a connection
 * no request is made and the answer is NoInternet.
 */
class RemoteConversationRepository(
    private val httpClient: HttpClient,
    private val apiUrl: String,
    private val networkManager: Availability
) : ConversationRepository {

    /**
     * A getter, so every access calls httpClient.createService again; it is read only inside the
     * call lambdas.
     */
    private val service get() = httpClient.createService(ConversationApi::class.java, apiUrl)

    override fun getConversation(conversationId: String): Single<Result<ConversationBundle, CustomError>> =
        request({ service.getConversation(conversationId) }) { it.response }

    /**
     * setArchived and submitPlaceholder ignore the body and report true on success.
     */
    override fun setArchived(conversationId: String, archived: Boolean): Single<Result<Any, CustomError>> =
        request({ service.setArchived(conversationId, archived) }) { true }

    /**
     * Null attachments are sent as an empty list.
     */
    override fun submitPlaceholder(placeholder: Placeholder): Single<Result<Any, CustomError>> =
        request({ service.sendMessage(placeholder.conversationId, placeholder.body, placeholder.attachments.orEmpty()) }) { true }

    /**
     * call is a lambda so that the request Single is built only after the network check passes.
     */
    private fun <T, R : Any> request(call: () -> Single<Response<T>>, value: (T) -> R): Single<Result<R, CustomError>> =
        if (!networkManager.isAvailable()) {
            Single.just(Failure(NoInternet()))
        } else {
            call().map { response ->
                val body = response.body()
                // Order matters: a 200 with no body fails the first branch and is not 404, so it
                // ends as BadRequest with reference 200.
                when {
                    response.isSuccessful && body != null -> Success(value(body))
                    response.code() == 404 -> Failure(NotFound(response.message()))
                    else -> Failure(BadRequest(reference = response.code(), message = response.message()))
                }
            }
        }
}
