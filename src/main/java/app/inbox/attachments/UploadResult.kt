/*
 * Sealed upload outcomes built on ErrorResponse. The four failure kinds and Unknown carry an
 * optional cause, while Idle, Pending and Cancelled add none.
 */
package app.inbox.attachments

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class UploadResult : ErrorResponse() {
    class NetworkFailure(override val cause: Throwable?) : UploadResult()
    class ParseFailure(override val cause: Throwable?) : UploadResult()
    class ServerFailure(override val cause: Throwable?) : UploadResult()
    class Timeout(override val cause: Throwable?) : UploadResult()
    class Unknown(override val cause: Throwable? = null) : UploadResult()
    class Idle : UploadResult()
    class Pending : UploadResult()
    class Cancelled : UploadResult()
}
