/*
 * Builds the Koin module that wires the conversation and upload layers. Each concrete class is
 * registered against the interface named by its bind, and each get() inside a constructor call
 * resolves that parameter from the same container by its type. The three single entries keep one
 * shared instance per container. The factory entries build a new object on every lookup, so they
 * carry no state between callers.
 */
package app.di.modules

import app.net.convert.Availability
import app.upload.attachment.AttachmentUploader
import app.upload.attachment.AttachmentUploaderImpl
import app.upload.repository.FileUploadRepository
import app.upload.repository.RemoteConversationRepository
import app.conversation.actions.ConversationAction
import app.conversation.actions.ConversationActionConverter
import app.conversation.loading.ConversationLoader
import app.conversation.loading.RemoteConversationLoader
import app.conversation.mapping.ConversationConverter
import app.conversation.mapping.ConversationOperations
import app.conversation.messaging.ConversationMessageSender
import app.conversation.messaging.MessageSender
import app.attachment.mapping.AttachmentConverter
import app.attachment.mapping.AttachmentOperations
import app.attachment.upload.AttachmentUploader as AttachmentUploadUseCase
import app.attachment.upload.RemoteAttachmentUploader
import conversation.converter.ConverterApi
import conversation.converter.ConverterImpl
import conversation.error.ConversationErrorGateway
import conversation.error.ErrorMappingGateway
import conversation.realtime.ConversationRealtimeSource
import conversation.realtime.RealtimeConversationRepository
import conversation.repository.ConversationFileUploader
import conversation.repository.ConversationRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

object CoreModule {

    /**
     * Both arguments are captured by the module lambda and passed only to the uploader and the
     * remote repository; every other entry gets what it needs through get(), so a parameter type
     * with no registration shows up when that entry is first resolved, not when this module is
     * created.
     */
    fun createModule(coreApiUrl: String, networkManager: Availability): Module = module {
        // One shared uploader, the one FileUploadRepository below receives.
        single {
            AttachmentUploaderImpl(get(), coreApiUrl, networkManager)
        } bind AttachmentUploader::class

        // Conversation reads, archiving and message submits go to the inbox API.
        single {
            RemoteConversationRepository(get(), coreApiUrl, networkManager)
        } bind ConversationRepository::class

        // As a single, every ConversationFileUploader lookup returns this one repository, which
        // wraps the shared uploader resolved through its AttachmentUploader binding.
        single {
            FileUploadRepository(get())
        } bind ConversationFileUploader::class

        // From here on, each injection point gets its own fresh instance, so two holders of a
        // loader, sender or converter never share fields.
        factory {
            RemoteConversationLoader(get())
        } bind ConversationLoader::class

        factory {
            ConversationMessageSender(get())
        } bind MessageSender::class

        factory {
            ErrorMappingGateway(get())
        } bind ConversationErrorGateway::class

        factory {
            ConverterImpl(get())
        } bind ConverterApi::class

        factory {
            ConversationConverter(get())
        } bind ConversationOperations::class

        factory {
            ConversationActionConverter(get())
        } bind ConversationAction::class

        // AttachmentUploadUseCase is the import alias for
        // app.attachment.upload.AttachmentUploader, which keeps it apart from
        // app.upload.attachment.AttachmentUploader bound above; mixing up the two names would hand
        // callers the wrong implementation.
        factory {
            RemoteAttachmentUploader(get())
        } bind AttachmentUploadUseCase::class

        factory {
            AttachmentConverter(get())
        } bind AttachmentOperations::class

        factory {
            RealtimeConversationRepository(get())
        } bind ConversationRealtimeSource::class
    }
}
