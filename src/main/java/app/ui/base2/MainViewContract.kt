/*
 * Lets a screen reach its host: tab actions, tab selection, the pending-messages badge, toolbar
 * and scroll offset.
 */
package app.ui.base2

import androidx.appcompat.widget.Toolbar

interface MainViewContract {
    val tabActions: TabActions

    fun selectTab(tabIndex: Int)

    fun setPendingMessages(show: Boolean, badgeString: String? = null, parameters: String? = null)

    /**
     * Gives access to the toolbar.
     */
    val toolbar: Toolbar

    val scrollOffset: Float
}
