/*
 * Declares the file upload contract, whose Observable emits Results holding a Progression on
 * success or an ErrorResponse on failure.
 */
package app.attachment.upload

import io.reactivex.Observable
import java.io.File
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Progression
import net.wellavik.libraries.base.classes.Result

interface AttachmentUploader
{
    fun upload(file: File): Observable<Result<Progression, ErrorResponse>>
}
