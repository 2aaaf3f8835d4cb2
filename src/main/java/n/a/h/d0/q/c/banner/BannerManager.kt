/*
 * Keeps at most one banner view per process and moves it between activities. showBanner creates
 * and attaches a ToolsView when none is alive, when the hidden flag is set, or when the calling
 * activity is not the view's context, and then shows it. hide acts only while that view is
 * visible, and isBannerVisible reads the view's visibility, so both report nothing once the view
 * is collected.
 */
package n.a.h.d0.q.c.banner

import android.app.Activity
import java.lang.ref.WeakReference
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import app.planning.tools.view.ToolsView
import app.tracking.AnalyticsTracker

/**
 * Process-wide holder for at most one banner view. It keeps a weak reference to that view, so
 * the activity that created it can still be freed.
 */
object BannerManager {
    private var viewRef: WeakReference<ToolsView>? = null
    /**
     * Returns null once the view has been garbage collected, which makes the next showBanner build
     * a new view.
     */
    private var view: ToolsView?
        get() = viewRef?.get()
        set(value) {
            viewRef = value?.let { WeakReference(it) }
        }
    var hidden = false

    fun hide() {
        if (isBannerVisible) {
            view?.hide()
        }
    }

    private fun attachBanner(
            context: Activity,
            analyticsUtils: AnalyticsTracker,
            group: ViewGroup,
            height: Int,
            clickListener: BannerCallback,
            isForTabletSite: Boolean
    ) {
        // The view gets half the passed height, so 800 becomes 400. The listener's isShown is
        // passed as shouldShowSpotIm, which only the US branch of BannerFactory reads.
        val banner = ToolsView(context, analyticsUtils, BannerFactory.createBanner(isForTabletSite, clickListener.isShown), height / 2, clickListener)
        view = banner
        val params = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        group.addView(banner, params)
    }

    fun showBanner(activity: Activity, analyticsUtils: AnalyticsTracker, rootLayout: ViewGroup, height: Int, listener: BannerCallback, isForTabletSite: Boolean) {
        if (view == null || hidden) {
            attachBanner(activity, analyticsUtils, rootLayout, height, listener, isForTabletSite)
            hidden = false
        } else if (activity != view?.context) {
            rootLayout.removeView(view)
            attachBanner(activity, analyticsUtils, rootLayout, height, listener, isForTabletSite)
        }
        view?.show()
    }

    val isBannerVisible: Boolean
        get() = view?.visibility == View.VISIBLE

}
