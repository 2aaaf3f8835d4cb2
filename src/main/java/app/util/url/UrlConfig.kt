package app.util.url

/**
 * The legal consent setting of the sign-up form: its terms checkbox shows, and registering asks for consent
 * until the box is ticked.
 */
object UrlConfig {
    @JvmStatic
    fun isLegalCheckEnabled(): Boolean = true
}
