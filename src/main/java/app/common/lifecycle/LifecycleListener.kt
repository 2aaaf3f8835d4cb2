package app.common.lifecycle

/**
 * What the host tells a tab screen: selection, reselection, enabling, data loaded, refresh and back.
 */
interface LifecycleListener {
    fun onTabSelected()
    fun onTabUnselected()
    fun onTabReselected()
    fun setTabEnabled(tabEnabled: Boolean)
    fun onDataLoaded()
    fun onRefresh2()
    fun onBackPressed()
}
