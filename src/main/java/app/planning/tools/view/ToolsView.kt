/*
 * Builds an overlay panel that shows the planning tools in a three-column grid and slides in and
 * out. The five-argument constructor inflates the layout and wires a ToolsAdapter to an anonymous
 * BannerHost. A tool tap is tracked and hides the panel. It then either opens a hand-off link or
 * has the BannerCallback load the item's authLink or unauthLink, depending on listener.isShown.
 * The panel starts invisible, and show and hide animate only when the visibility actually changes.
 */
package app.planning.tools.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import android.net.Uri
import n.a.h.d0.deeplink.IntentNavigator
import analytics.FeatureToggles
import n.a.h.d0.q.c.banner.BannerCallback
import n.a.h.d0.q.c.banner.BannerHost
import app.planning.tools.model.ToolItem
import app.planning.tools.model.ToolsContent
import net.wellavik.launcher.presentation.screens.main.MainView
import app.tracking.AnalyticsTracker
import app.share.DisplayUtils
import net.wellavik.launcher.utils.NavigationBarUtils

class ToolsView(context: Context) : ConstraintLayout(context) {

    constructor(
        context: Activity,
        analyticsUtils: AnalyticsTracker,
        toolsContent: ToolsContent,
        spanCount: Int,
        listener: BannerCallback
    ) : this(context) {
        this.listener = listener
        inflate(context, R.layout.view_planning_tools, this)
        setupViews(toolsContent)
        // activity and analyticsUtils are assigned after setupViews, which works only because
        // setupViews reads them inside callbacks that run later; a direct read there would throw
        // UninitializedPropertyAccessException.
        activity = context
        this.analyticsUtils = analyticsUtils
    }

    /**
     * These flags record which bottom margin is in place, so the global layout callback changes it
     * only when the navigation bar state flips instead of requesting layout on every pass.
     */
    private var bottomMarginApplied = false
    private var defaultMarginApplied = false
    /**
     * Only the five-argument constructor sets these, so a view built with the single Context
     * constructor would throw once a callback reads them.
     */
    private lateinit var listener: BannerCallback
    private lateinit var activity: Activity
    private lateinit var analyticsUtils: AnalyticsTracker

    private fun setupViews(toolsContent: ToolsContent) {
        // Starting INVISIBLE lets show(), which acts only from INVISIBLE, slide the panel in the
        // first time.
        visibility = INVISIBLE

        val bannerHost = object : BannerHost {
            override fun onToolSelected(item: ToolItem) {
                // The tap is reported through the tracker before the panel hides.
                analyticsUtils.runScript("ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_tool-inmenu', 0, 1);")
                hide()

                // For this item with the flag on, the photo app is opened through its hand-off link
                // instead of loadUrl.
                if (item.titleRes == R.string.tools_dialog_item_wedshoots && FeatureToggles.isFlagUS){
                    // The hand-off link opens the photo app (or its store page); the home refreshes on return.
                    IntentNavigator(activity).openUrl(activity, Uri.parse("https://deeplink.example/handoff"), false)
                    (activity as? MainView)?.getNavigator()?.switchFlag?.value = true
                } else {
                    // When isShown is true the item's authLink is loaded, otherwise its
                    // unauthLink; both already carry the web base url.
                    if (listener.isShown) {
                        listener.loadUrl(item.authLink)
                    } else {
                        listener.loadUrl(item.unauthLink)
                    }
                }
            }

            override fun openLink(primaryLink: String?, secondaryLink: String?) {
                listener.openLink(primaryLink, secondaryLink)
                // Unlike a tool tap, the footer hides the panel directly, with no slide-down
                // animation.
                visibility = INVISIBLE
            }
        }

        val adapter = ToolsAdapter(toolsContent, bannerHost)

        // Three columns here must match the full-row span of 3 returned by ToolsSpanSizeLookup.
        val lManager = GridLayoutManager(rootView.context, 3)
        lManager.spanSizeLookup = ToolsSpanSizeLookup(toolsContent, adapter)

        val rvTools = rootView.findViewById<RecyclerView>(R.id.rvTools)
        // Tells the RecyclerView that adapter changes won't alter its own size, which holds
        // because the content is fixed at construction.
        rvTools.setHasFixedSize(true)
        rvTools.layoutManager = lManager
        rvTools.adapter = adapter

        val closeButton = rootView.findViewById<View>(R.id.close)
        closeButton.setOnClickListener {
            hide()
        }

        setupXButtonLayout(closeButton)
    }

    private fun setupXButtonLayout(closeButton: View) {
        // The 6dp padding on every side enlarges the close button's tappable area.
        val xButtonPadding = DisplayUtils.dpToPx(6f)
        closeButton.setPadding(xButtonPadding, xButtonPadding, xButtonPadding, xButtonPadding)

        // Keeps the close button above the navigation bar whenever it is shown
        val root = rootView.findViewById<ViewGroup>(R.id.rootPlanningToolsView)
        // The callback stays registered for the view's lifetime and runs on every global layout
        // pass.
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val mlp = closeButton.layoutParams as ViewGroup.MarginLayoutParams
                // Assumes the activity is a MainView; any other activity throws
                // ClassCastException. Example: when the bar appears, the margin becomes the bar
                // height and later passes skip both branches until the bar goes away, which sets
                // 12dp.
                if (!bottomMarginApplied && NavigationBarUtils.isNavigationBarShown(
                        context,
                        (activity as MainView).getContentFrame()
                    )
                ) {
                    mlp.bottomMargin = DisplayUtils.getNavigationBarHeight()
                    bottomMarginApplied = true
                    defaultMarginApplied = false

                    closeButton.invalidate()
                    // Changing the layout params object in place does not relayout the view by
                    // itself, so a layout request is needed for the new margin to apply.
                    closeButton.requestLayout()
                } else if (!defaultMarginApplied && !NavigationBarUtils.isNavigationBarShown(
                        context,
                        (activity as MainView).getContentFrame()
                    )
                ) {
                    mlp.bottomMargin = DisplayUtils.dpToPx(12f)
                    defaultMarginApplied = true
                    bottomMarginApplied = false

                    closeButton.invalidate()
                    closeButton.requestLayout()
                }
            }
        })

    }

    private class ToolsSpanSizeLookup(private val toolsContent: ToolsContent, private val adapter: ToolsAdapter) :
        GridLayoutManager.SpanSizeLookup() {

        /**
         * With 4 items and the footer, the count is 6, so positions 0 and 5 fill a row and
         * positions 1 to 4 make a row of three plus one.
         */
        override fun getSpanSize(position: Int): Int {
            // header and footer take the whole row
            return if (position == 0 || (toolsContent.showFooter && position == adapter.getItemCount() - 1)) {
                3
            } else {
                1
            }
        }
    }

    fun animateVisibility(showWithAnimation: Boolean) {
        if (showWithAnimation) {
            // Visibility is set right after the animation starts, so it ends in the new state.
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
            visibility = VISIBLE
        } else {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down))
            visibility = INVISIBLE
        }
    }

    fun hide() {
        // Does nothing unless the panel is VISIBLE, so repeated hide calls don't replay the
        // slide-down.
        if (visibility == VISIBLE) {
            animateVisibility(false)
        }
    }

    fun show() {
        // Only an INVISIBLE panel slides in; a VISIBLE or GONE one is left as is.
        if (INVISIBLE == visibility) {
            animateVisibility(true)
        }
    }
}
