/*
 * Answers the conversation repository calls with canned data, without network or stored state.
 * Every method returns an already-completed Single that wraps Success. getConversation parses a
 * JSON fixture again on each call and picks the fixture by conversation id.
 */
package app.upload.repository

import app.net.convert.Converter
import app.upload.attachment.AttachmentUploader
import app.util.ext.fromJson
import app.vendor.fixtures.DefaultConversationFixture
import app.vendor.fixtures.KnownConversationFixture
import conversation.model.ConversationBundle
import conversation.placeholder.Placeholder
import conversation.repository.ConversationRepository
import io.reactivex.Single
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

class MockConversationRepository(remoteDS: AttachmentUploader) : ConversationRepository, Converter {

    // Serves fixture data; one known conversation id has its own fixture.
    override fun getConversation(id: String): Single<Result<ConversationBundle, CustomError>> = when (id) {
        "41021839x121fc59454fd26092d6618e" -> Single.just(Success(KnownConversationFixture.getJson().fromJson(ConversationBundle::class)))
        else -> Single.just(Success(DefaultConversationFixture.getJson().fromJson(ConversationBundle::class)))
    }

    /**
     * Both arguments are ignored and the result is always Success(true), so a later
     * getConversation still returns the unchanged fixture.
     */
    override fun setArchived(
        conversationId: String,
        archived: Boolean
    ): Single<Result<Any, CustomError>> = Single.just(Success(true))

    /**
     * The placeholder is discarded and callers always receive Success(true), so submit failures
     * never come from this class.
     */
    override fun submitPlaceholder(messageInput: Placeholder): Single<Result<Any, CustomError>> =
        Single.just(Success(true))
}
