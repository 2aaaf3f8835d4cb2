package app

/**
 * A screen that wants to know when it becomes visible or hidden to the user.
 */
interface LifecycleListener {
    fun onVisibilityChanged(isVisible: Boolean) {}
}
