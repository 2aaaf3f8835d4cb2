package app.core.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.screen.LocationTarget

/**
 * The tab navigator's state and its stack operations: one stack of screens per tab, shown in
 * containerId of fragmentManager; the host sets those and puts each tab's root screen in
 * mainTabsWithContent. Screens that implement LifecycleListener hear when they are shown or hidden.
 */
interface NavigatorBase {
    var currentTab: Int
    var fragmentManager: FragmentManager?
    var containerId: Int
    var mainTabsWithContent: MutableList<MutableList<LocationTarget>>
    var inTransition: Boolean

    /** Pushes screen on the current tab's stack (implementations decide how modal and flow screens stack). */
    fun navigate(screen: LocationTarget, tag: String?)

    fun isSameScreen(newScreen: LocationTarget): Boolean

    /** The tab the navigator shows; the deep-link router keeps it in step with the tab bar. */
    var activeTab: Int
        get() = currentTab
        set(value) {
            currentTab = value
        }

    val currentTarget: LocationTarget?
        get() = getCurrentScreen()

    fun getTabStack(tab: Int): MutableList<LocationTarget>? = mainTabsWithContent.getOrNull(tab)

    fun getCurrentScreen(): LocationTarget? = getTabStack(currentTab)?.lastOrNull()

    /** The root screen of a tab. */
    fun getTabTarget(tab: Int): LocationTarget? = getTabStack(tab)?.firstOrNull()

    fun openModal(screen: LocationTarget, tag: String?) = navigate(screen, tag)

    /** Closes the top screen of the current tab and shows the one below it; a tab's root stays. */
    fun navigateBack() = popScreen(currentTab)

    /** Closes every screen of the current tab above its root. */
    fun resetStack() {
        while ((getTabStack(currentTab)?.size ?: 0) > 1) popScreen(currentTab)
    }

    fun popScreen(tab: Int) {
        val stack = getTabStack(tab) ?: return
        if (stack.size <= 1) return
        val top = stack.removeAt(stack.size - 1)
        fragmentManager?.beginTransaction()?.remove(top as Fragment)?.commit()
        (top as? LifecycleListener)?.onHidden()
        val below = stack.last()
        fragmentManager?.beginTransaction()?.show(below as Fragment)?.commit()
        (below as? LifecycleListener)?.onShown(true)
    }

    /** A screen that wants to know when the navigator shows or hides it. */
    interface LifecycleListener {
        fun onShown(isBack: Boolean)
        fun onHidden()
    }
}
