/*
 * Declares a file upload reported as a stream of Progression results or CustomError failures.
 */
package app.upload.attachment

import io.reactivex.Observable
import java.io.File
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Progression
import net.wellavik.libraries.base.classes.Result

interface AttachmentUploader {

    fun upload(attachment: File): Observable<Result<Progression, CustomError>>

}
