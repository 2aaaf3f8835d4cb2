package app.location.updates

/**
 * Told when its screen comes back to the top of a navigation stack (onShown) and when another
 * screen covers it (onHidden). Both do nothing by default.
 */
interface LifecycleListener {
    fun onShown(isBack: Boolean) {}
    fun onHidden() {}
}
