/*
 * Declares what a home tab's host exposes: its tab web view, nested-scroll web view, toolbar,
 * hosting activity, loading state, reload, title and snackbar.
 */
package app.ui.base2

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.geolocation.ProvidersWebView
import androidx.fragment.app.FragmentActivity
import net.wellavik.launcher.helpers.NestedScrollWebView

interface HomeTabsView {
    val tabNavigator: ProvidersWebView

    fun reload()
    val isLoading: Boolean
    fun setTitle2(name: String)
    fun getWebView(): NestedScrollWebView
    fun showSnackbar(msg: String, actionListener: View.OnClickListener)
    val toolbar: Toolbar
    val navigator: FragmentActivity
}
