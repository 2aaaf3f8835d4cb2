/*
 * Adapts the attachment uploader to the conversation layer's ConversationFileUploader interface,
 * passing each upload straight through.
 */
package app.upload.repository

import app.net.convert.Converter
import app.upload.attachment.AttachmentUploader
import conversation.repository.ConversationFileUploader
import io.reactivex.Observable
import java.io.File
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Progression
import net.wellavik.libraries.base.classes.Result

class FileUploadRepository(private val remoteDS: AttachmentUploader) : ConversationFileUploader, Converter {

    /**
     * The uploader's Observable is returned as is, so progress events and errors reach callers
     * exactly as the uploader emits them.
     */
    override fun uploadFile(file: File): Observable<Result<Progression, CustomError>> = remoteDS.upload(file)
}
