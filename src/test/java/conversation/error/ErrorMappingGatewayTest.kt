/*
 * Checks how ErrorMappingGateway maps what ConversationRepository.setArchived answers.
 * gatewayAnswering wraps a repository whose setArchived returns the given Single and whose other
 * two methods throw, and archiveError runs archiveConversation and unwraps the Failure's
 * ErrorResponse. Both archiveConversation and unarchiveConversation are expected to reach
 * setArchived.
 */
package conversation.error

import conversation.model.ConversationBundle
import conversation.placeholder.Placeholder
import conversation.repository.ConversationRepository
import io.reactivex.Single
import java.io.IOException
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorMappingGatewayTest {

    /**
     * Only setArchived answers. A gateway path that calls getConversation or submitPlaceholder
     * fails with UnsupportedOperationException.
     */
    private fun gatewayAnswering(answer: Single<Result<Any, CustomError>>) =
        ErrorMappingGateway(object : ConversationRepository {
            override fun getConversation(conversationId: String): Single<Result<ConversationBundle, CustomError>> =
                throw UnsupportedOperationException()
            override fun setArchived(conversationId: String, archived: Boolean) = answer
            override fun submitPlaceholder(placeholder: Placeholder): Single<Result<Any, CustomError>> =
                throw UnsupportedOperationException()
        })

    /**
     * Blocks for the result; the cast throws ClassCastException if the gateway answered with
     * anything other than a Failure.
     */
    private fun archiveError(answer: Single<Result<Any, CustomError>>): ErrorResponse =
        (gatewayAnswering(answer).archiveConversation("7").blockingGet() as Failure).error

    @Test
    fun failuresAndStreamErrorsBecomeErrorResponsesKeepingTheCause() {
        val offline = NoInternet()
        val noInternet = archiveError(Single.just(Failure(offline)))
        assertTrue(noInternet is ErrorResponse.NoInternet)
        // The mapped error keeps the repository's own error object as its cause.
        assertSame(offline, noInternet.cause)

        val badRequest = BadRequest(reference = 3)
        val rejected = archiveError(Single.just(Failure(badRequest)))
        // A BadRequest maps to a third kind, neither NoInternet nor Unexpected.
        assertTrue(rejected !is ErrorResponse.NoInternet && rejected !is ErrorResponse.Unexpected)
        assertSame(badRequest, rejected.cause)

        val broken = IOException("reset")
        // An error signalled by the stream, not a Failure value, becomes an Unexpected whose cause
        // is the IOException.
        val unexpected = archiveError(Single.error(broken))
        assertTrue(unexpected is ErrorResponse.Unexpected)
        assertTrue(unexpected.cause is Unexpected)
        assertSame(broken, unexpected.cause?.cause)
    }

    @Test
    fun aSuccessIsReportedAsTrue() {
        // The payload "done" is dropped: a success from the repository is reported as
        // Success(true).
        assertEquals(Success(true), gatewayAnswering(Single.just(Success("done"))).unarchiveConversation("7").blockingGet())
    }
}
