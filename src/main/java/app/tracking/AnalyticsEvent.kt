package app.tracking

/**
 * The text that tells analytics which screen showed an error view and why, e.g.
 * "GuestListFragment: no connection" or "EventFormDialogFragment: error: timeout".
 */
class AnalyticsEvent {

    /**
     * [isError] is false when the error is a lost connection; [message] adds the cause, if any.
     */
    fun format(isError: Boolean, tag: String, message: String?): String {
        val kind = if (isError) "error" else "no connection"
        return listOfNotNull(tag, kind, message?.takeIf { it.isNotEmpty() }).joinToString(": ")
    }
}
