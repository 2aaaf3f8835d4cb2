/*
 * A sealed BaseApiException subtype whose only data is an optional message string.
 */
package app.api.exception

data class ChecklistAPIGetTaskDetailException(override val message: String?) : BaseApiException()
