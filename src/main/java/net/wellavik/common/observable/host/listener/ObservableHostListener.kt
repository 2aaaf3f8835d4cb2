package net.wellavik.common.observable.host.listener

/**
 * Told when its screen is shown or hidden.
 */
interface ObservableHostListener {
    fun onVisibilityChanged(hasVisibility: Boolean) {}
}
