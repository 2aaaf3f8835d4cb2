package app

/**
 * The label an error state is tracked with: where it happened, whether the server failed (or the
 * connection) and the error's message when there is one, joined with "+".
 */
class ErrorMessageFormatter {
    fun format(isServerError: Boolean, tag: String, message: String?): String =
        listOfNotNull(tag, if (isServerError) "server" else "connection", message).joinToString("+")
}
