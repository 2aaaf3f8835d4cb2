/*
 * Declares uploading a file as a stream of Results, each carrying Progression or a CustomError.
 */
package conversation.repository

import io.reactivex.Observable
import java.io.File
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Progression
import net.wellavik.libraries.base.classes.Result

interface ConversationFileUploader {
    fun uploadFile(f: File): Observable<Result<Progression, CustomError>>
}
