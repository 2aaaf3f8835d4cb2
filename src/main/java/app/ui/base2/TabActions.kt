/*
 * Callbacks a tab receives for selection, back presses, enabling and refresh.
 */
package app.ui.base2

interface TabActions {
    fun onTabSelected()
    fun onTabUnselected()
    fun onTabReselected()
    fun onBackPressed()
    fun setTabEnabled(isEnabled: Boolean)
    fun onRefresh2()
}
