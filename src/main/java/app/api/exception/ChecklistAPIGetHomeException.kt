/*
 * A BaseApiException subtype carrying a nullable message; equality compares only that message.
 */
package app.api.exception

data class ChecklistAPIGetHomeException(override val message: String?) : BaseApiException()
