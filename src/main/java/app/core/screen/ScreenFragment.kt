package app.core.screen

/**
 * A screen that may be closed by the navigator when it is the last one of its tab.
 */
interface ScreenFragment {
    fun isDismissible(): Boolean
}
