/*
 * Tracks one file upload, which counts as complete only when progress is at least 100 and it has
 * not failed.
 */
package app.inbox.attachments

import java.io.File

data class AttachmentUpload(
    var uploadId: String? = null,
    val file: File,
    var progress: Int = 0,
    var failed: Boolean = false
) {
    val isComplete: Boolean
        get() = progress >= 100 && !failed
}
