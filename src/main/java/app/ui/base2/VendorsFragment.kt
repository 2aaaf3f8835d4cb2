/*
 * Adds a full-screen connection-error overlay, held in the inherited errorView, to BaseFragment.
 * showConnectionError builds the overlay on first use, shows it and sets an error title.
 * updateToolbarTitle later hides a visible overlay and restores the vendors title. Both do nothing
 * without an activity.
 */
package app.ui.base2

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.common.refresh.Refreshable
import br.com.casamentos.launcher.R
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView

open class VendorsFragment : BaseFragment() {
    var contract: MainViewContract? = null

    open fun updateToolbarTitle(toolbar: Toolbar?) {
        // Copied to a local so the null check still allows a smart cast on the mutable property.
        val viewConnectionError = errorView
        if (activity != null && viewConnectionError != null) {
            if (viewConnectionError.visibility == View.VISIBLE) {
                toolbar?.title = getString(R.string.page_title_vendors)
                viewConnectionError.hide()
            }
        }
    }

    open fun showConnectionError(
        rootView: ViewGroup?,
        errorStateAction: Refreshable,
        isConnectionIssue: Boolean,
        toolbar: Toolbar?,
        topMargin: Float,
        bottomMargin: Float,
        trackingInfo: String
    ) {
        if (activity != null) {
            // A connection issue shows title_action_bar_connectivity; anything else falls back to
            // api_error_connection_title below.
            val titleId = if (isConnectionIssue) R.string.title_action_bar_connectivity else null

            // Built once and then reused, keeping the first call's retry listener; with a null
            // rootView and no view yet, only the title changes.
            if (errorView == null && rootView != null) {
                errorView = ConnectionErrorView(rootView.context)
                errorView?.attachRetryListener(errorStateAction, this)
                rootView.addView(errorView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }

            errorView?.showWithMargins(isConnectionIssue, topMargin, bottomMargin, trackingInfo)
            if (toolbar != null) {
                toolbar.title = getString(titleId ?: R.string.api_error_connection_title)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
