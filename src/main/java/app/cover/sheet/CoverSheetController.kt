/*
 * Ties a bottom sheet to a cover image and a countdown view placed over it. While the sheet is
 * dragged, the cover's height and the countdown's y follow the sheet's top edge, and the toolbar,
 * titles and icons blend between two colors. bind must run first: it stores the views, installs
 * the sheet callback and the layout and scroll listeners. The root's first layout then computes
 * peekHeight, slideDistance and headerHeight, which every later step reads. Sheet states are
 * copied into the two view models, and lock stops onSlide from moving the header until the sheet
 * settles hidden or collapsed.
 */
package app.cover.sheet

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import analytics.KeyboardUtils
import app.mobile.launcher.presentation.R
import app.countdown.HomeViewModel
import app.ui.base.SharedViewModel
import net.wellavik.launcher.presentation.base.widget.FixBottomSheetBehavior
import kotlin.math.abs

class CoverSheetController(
    var sheetViewModel: SharedViewModel?,
    var pageViewModel: HomeViewModel?
) {

    /**
     * Y of the sheet's top edge when collapsed, which is root height times remainingRatio, not the
     * behavior's own peek height.
     */
    private var peekHeight = 0
    private var slideDistance = 0
    private var headerHeight = 0
    /**
     * Countdown y past which onSlide stops tracking the sheet and animates the header back to its
     * collapsed layout.
     */
    private var offsetThreshold = 0f
    private var spacingLarge = 0

    /**
     * False until the root's first accepted layout, which forces the first measurement.
     */
    private var layoutReady = false
    private var currentOffset = 0
    /**
     * True from the start of the snap-back animation until the sheet top rises back to the
     * countdown.
     */
    private var animating = false
    /**
     * Set by lock and cleared only in applyState when the sheet reaches hidden or collapsed.
     */
    private var headerLocked = false
    private var closeRequested = false
    /**
     * One-shot flag set by hideSheet and consumed by the next onSlide call.
     */
    private var wasExpanded = false

    private var sheetBehavior: FixBottomSheetBehavior<FrameLayout>? = null
    private var scrollView: NestedScrollView? = null
    private var recyclerView: RecyclerView? = null
    private var coverImage: ImageView? = null
    private var countdownView: View? = null

    /**
     * Placeholder until bind picks the ratio; remainingRatio must stay equal to one minus
     * coverRatio.
     */
    private var coverRatio = 0.60f
    private var remainingRatio = 1f - coverRatio
    private var animationDuration = 200L

    fun bind(
        context: Context,
        frameLayout: FrameLayout,
        root: View,
        countdown: View,
        backgroundImage: ImageView,
        toolbar: View,
        toolbarTitle: TextView,
        toolbarSubtitle: TextView,
        messagesIcon: ImageView,
        arrowIcon: ImageView,
        nestedScrollView: NestedScrollView,
        recyclerView: RecyclerView
    ) {
        // Share of root height given to the collapsed sheet; the rest stays above it for the
        // cover.
        coverRatio = if (DeviceQuirks.isCompact(context)) 0.60f else 0.64f
        remainingRatio = 1 - coverRatio
        scrollView = nestedScrollView
        this.recyclerView = recyclerView
        coverImage = backgroundImage
        countdownView = countdown

        // The sheet's behavior must be a FixBottomSheetBehavior, or this cast throws.
        sheetBehavior = BottomSheetBehavior.from(frameLayout) as FixBottomSheetBehavior<FrameLayout>
        sheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                applyState(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The qualified call reaches the controller's onSlide instead of recursing into
                // the callback's own method.
                this@CoverSheetController.onSlide(slideOffset, root)
                applyFade(
                    bottomSheet, toolbar, toolbarTitle,
                    toolbarSubtitle, messagesIcon, arrowIcon
                )
            }
        })

        // Read once here, so later changes to countdownVisible do not reach the listeners that
        // capture it.
        val randomCounterEnabled = pageViewModel?.state?.countdownVisible?.value
        setupListeners(context, root, randomCounterEnabled)
    }

    /**
     * The default is read at call time, so calls made before the first layout use zero.
     */
    fun setCoverHeight(height: Int = headerHeight) {
        coverImage?.apply {
            layoutParams?.height = height
            // Changing layoutParams alone does not trigger a new layout pass.
            requestLayout()
        }
    }

    // region Fade
    private fun applyFade(
        sheet: View,
        toolbar: View,
        toolbarTitle: TextView,
        toolbarSubtitle: TextView,
        messagesIcon: ImageView,
        arrowIcon: ImageView
    ) {
        // Progress goes from 0 to 1 as the sheet top rises from two toolbar heights to one. With a
        // toolbar of 100, sheet.y of 150 gives (200 − 150) / 100 = 0.5.
        val transitionThreshold = toolbar.height * 2
        val transitionRange = transitionThreshold - toolbar.height

        when {
            sheet.y < toolbar.height -> {
                fadeBackground(1.0f, toolbar)
                fadeTitles(1.0f, toolbarTitle, toolbarSubtitle)
                fadeMessagesIcon(1.0f, messagesIcon)
                fadeArrowIcon(1.0f, arrowIcon)
            }

            sheet.y < transitionThreshold -> {
                val progress =
                    (transitionThreshold - sheet.y) / ensureNonZero(transitionRange)
                fadeBackground(progress, toolbar)
                fadeTitles(progress, toolbarTitle, toolbarSubtitle)
                fadeMessagesIcon(progress, messagesIcon)
                fadeArrowIcon(progress, arrowIcon)
            }

            else -> {
                fadeBackground(0.0f, toolbar)
                fadeTitles(0.0f, toolbarTitle, toolbarSubtitle)
                fadeMessagesIcon(0.0f, messagesIcon)
                fadeArrowIcon(0.0f, arrowIcon)
            }
        }
    }

    private fun fadeBackground(progress: Float, toolbar: View) {
        toolbar.setBackgroundColor(blendColors(progress, Color.TRANSPARENT, Color.WHITE))
    }

    private fun fadeTitles(progress: Float, title: TextView, subtitle: TextView) {
        title.setTextColor(blendColors(progress, Color.TRANSPARENT, Color.BLACK))
        subtitle.setTextColor(blendColors(progress, Color.TRANSPARENT, Color.GRAY))
        // Only progress 1 gives exactly opaque black, so the flag is true only when the fade is
        // complete.
        pageViewModel?.state?.premiumUser = title.currentTextColor == Color.BLACK
    }

    private fun fadeMessagesIcon(progress: Float, icon: ImageView) {
        icon.setColorFilter(
            blendColors(progress, Color.WHITE, Color.BLACK),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    private fun fadeArrowIcon(progress: Float, icon: ImageView) {
        icon.setColorFilter(
            blendColors(progress, Color.WHITE, Color.BLACK),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    // Interpolates each ARGB channel separately.
    private fun blendColors(ratio: Float, startColor: Int, endColor: Int): Int {
        // Masking with 0xFF removes the sign bits that shr carries down from the alpha byte.
        val sA = (startColor shr 24) and 0xFF
        val sR = (startColor shr 16) and 0xFF
        val sG = (startColor shr 8) and 0xFF
        val sB = startColor and 0xFF

        val eA = (endColor shr 24) and 0xFF
        val eR = (endColor shr 16) and 0xFF
        val eG = (endColor shr 8) and 0xFF
        val eB = endColor and 0xFF

        // toInt truncates, so blending from transparent to white at 0.5 gives 127 in every
        // channel, not 128.
        val a = sA + ((eA - sA) * ratio).toInt()
        val r = sR + ((eR - sR) * ratio).toInt()
        val g = sG + ((eG - sG) * ratio).toInt()
        val b = sB + ((eB - sB) * ratio).toInt()

        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }
    // endregion

    // region Slide Handling

    private fun onSlide(offset: Float, root: View) {
        // Converts the library's offset (1 expanded, 0 collapsed, −1 hidden) to the sheet top's y.
        // With peekHeight 720 and slideDistance 1280, an offset of 0.5 gives 360 and an offset of
        // −0.5 gives 1360.
        currentOffset = when {
            offset >= 1f -> 0
            offset <= -1f -> root.height
            offset > 0f -> (peekHeight - peekHeight * offset).toInt()
            offset < 0f -> (slideDistance * abs(offset)).toInt() + peekHeight
            else -> peekHeight
        }

        // After hiding from expanded, the first slide puts the header at its collapsed layout and
        // skips tracking.
        if (wasExpanded) {
            wasExpanded = false
            countdownView?.apply {
                visibility = View.VISIBLE
                y = (headerHeight - height - spacingLarge).toFloat()
            }
            setCoverHeight(headerHeight)
            return
        }

        // True for expanded, dragging or settling states, and only while no lock is held.
        val sheetFree = isNotStable(sheetBehavior?.state) && !headerLocked
        if (!animating && sheetFree) {
            countdownView?.visibility = if (offset >= 1f) View.INVISIBLE else View.VISIBLE
            // The countdown sits on the sheet top, raised by its own height and lowered by
            // spacingLarge.
            val offsetY = (currentOffset - countdownView!!.height + spacingLarge).toFloat()

            // When the sheet is dragged past the threshold, the header animates back to its
            // collapsed layout and tracking pauses.
            if (offsetY > offsetThreshold) {
                animating = true
                countdownView?.animate()?.y((headerHeight - countdownView!!.height - spacingLarge).toFloat())
                    ?.setDuration(animationDuration)

                ValueAnimator.ofInt(coverImage!!.height, headerHeight).apply {
                    duration = animationDuration
                    addUpdateListener { setCoverHeight(it.animatedValue as Int) }
                    // Wrapping the animator in a set starts it at once.
                    AnimatorSet().also { it.play(this); it.start() }
                }
            } else {
                countdownView?.y = offsetY
                // The cover reaches 2 × spacingLarge below the sheet top, so at offset 0 it equals
                // headerHeight.
                setCoverHeight(currentOffset + spacingLarge * 2)
            }
        } else if (currentOffset.toFloat() <= countdownView!!.y + countdownView!!.height - spacingLarge) {
            animating = false
        }
    }
    // endregion

    // region State Handling
    private fun applyState(newState: Int) {
        if (isHiddenOrCollapsed(newState)) unlock()

        // maxCount holds the last hidden or collapsed state, so each settled state notifies the
        // view models only once in a row.
        if (isHiddenOrCollapsed(newState) && sheetViewModel?.maxCount?.value != newState) {
            sheetViewModel?.maxCount?.setValue(newState)
            when (newState) {
                // closeRequested is not reset here and applies to every later collapse until
                // collapseToHeader sets it again.
                BottomSheetBehavior.STATE_COLLAPSED ->
                    if (closeRequested) pageViewModel?.state?.showFilters?.value = true
                    else pageViewModel?.state?.showEmpty?.value = false

                BottomSheetBehavior.STATE_HIDDEN ->
                    pageViewModel?.state?.showEmpty?.value = true
            }
        }

        // On collapse, the list scroll, cover and countdown are reset to the header layout.
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            scrollToTop()
            setCoverHeight(headerHeight)
            countdownView?.apply {
                y = (headerHeight - height - spacingLarge).toFloat()
            }
        }

        countdownView?.apply {
            // The countdown is hidden only while the sheet is fully expanded.
            visibility = if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }
    // endregion

    // region Actions
    fun hideSheet() {
        // Read before the state change so the next onSlide can tell whether the hide started from
        // expanded.
        wasExpanded = BottomSheetBehavior.STATE_EXPANDED == sheetBehavior?.state
        // Keeps onSlide from resizing the header during the hide; applyState unlocks once the
        // sheet is hidden.
        lock()
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun collapseToHeader(closeFiltersRequest: Boolean) {
        scrollToTop()
        // Stored before the state change so applyState sees it when the collapsed callback
        // arrives.
        closeRequested = closeFiltersRequest
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        setCoverHeight(headerHeight)
    }

    fun expand() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun resetToHeader() {
        // When starting from expanded, no lock is taken, so the header keeps tracking the sheet
        // down to collapsed.
        if (BottomSheetBehavior.STATE_EXPANDED != sheetBehavior?.state) lock()
        collapseToHeader(false)
    }

    fun scrollToBottom() {
        scrollView?.also {
            it.parent?.requestChildFocus(it, it)
            it.pageScroll(View.FOCUS_DOWN)
        }
    }

    fun scrollToTop() {
        // Posted so the scroll runs after any pending layout of the list.
        recyclerView?.post { recyclerView?.scrollToPosition(0) }
        scrollView?.also {
            it.parent?.requestChildFocus(it, it)
            it.pageScroll(View.FOCUS_UP)
            it.scrollY = 0
            it.scrollTo(0, 0)
        }
    }
    // endregion

    // region Layout
    private fun setupListeners(context: Context, root: View, enabled: Boolean?) {
        // Must be set before the layout listener first runs, since headerHeight depends on it.
        spacingLarge = context.resources.getDimensionPixelSize(R.dimen.spacing_large)

        // Recomputes when the old height was nonzero and the height changed, or on the first
        // layout, but never while the keyboard is open.
        root.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (
                ((hasHeightDifference(oldTop, oldBottom) && hasBoundsDifference(oldTop, oldBottom, top, bottom))
                        || !layoutReady)
                && !KeyboardUtils.isKeyboardVisible(root)) {
                layoutReady = true
                // With a root of 2000 and coverRatio 0.64: behavior peek 1280, peekHeight 720,
                // slideDistance 1280, headerHeight 720 + 2 × spacingLarge.
                sheetBehavior?.peekHeight = (root.height * coverRatio).toInt()
                peekHeight = (root.height * remainingRatio).toInt()
                slideDistance = root.height - peekHeight
                headerHeight = peekHeight + spacingLarge * 2
                setCoverHeight(headerHeight)
                updateCountdownPosition(root, enabled)
                currentOffset = peekHeight
            }
        }

        countdownView?.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (hasBoundsDifference(oldTop, oldBottom, top, bottom))
                updateCountdownPosition(root, enabled)
        }

        scrollView?.apply {
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldY ->
                sheetViewModel?.visible?.value = true

                pageViewModel?.apply {
                    if (BottomSheetBehavior.STATE_EXPANDED == sheetBehavior?.state) {
                        // Scrolling up to the very top while expanded collapses the sheet back to
                        // the header.
                        if (scrollY == 0 && scrollY < oldY) resetToHeader()
                        state.trialEnabled.value = false
                        scrollView?.apply {
                            if (childCount > 0) {
                                val lastChild = getChildAt(childCount - 1)
                                // The distance between the last child's bottom and the viewport's
                                // bottom is zero only at the end of the content.
                                val diff = (lastChild.bottom - (height + this.scrollY))
                                state.trialEnabled.value = diff == 0
                            }
                        }
                    }
                }
            })
        }
    }

    private fun updateCountdownPosition(root: View, enabled: Boolean?) {
        countdownView?.let { countdown ->
            val coverHeight = coverImage!!.layoutParams.height
            // Places the countdown so its bottom sits spacingLarge above the cover's bottom edge.
            countdown.y = (coverHeight - countdown.height - spacingLarge).toFloat()
        }

        // With a root of 2000, the threshold is 1300 when the countdown flag is enabled or null,
        // and 1200 when it is false.
        offsetThreshold = (root.height * resolveRatio(enabled)).toFloat()
    }

    fun isSheetHidden() =
        sheetBehavior != null && BottomSheetBehavior.STATE_HIDDEN == sheetBehavior!!.state

    private fun hasHeightDifference(top: Int, bottom: Int) = (bottom - top) != 0

    private fun hasBoundsDifference(top: Int, bottom: Int, newTop: Int, newBottom: Int) =
        (bottom - top) != (newBottom - newTop)

    private fun resolveRatio(enabled: Boolean?) = if (enabled != false) 0.65 else 0.60

    private fun ensureNonZero(value: Int) = if (value == 0) 1 else value

    private fun isHiddenOrCollapsed(state: Int?) =
        (state != null && BottomSheetBehavior.STATE_HIDDEN == state) ||
                (state != null && BottomSheetBehavior.STATE_COLLAPSED == state)

    /**
     * Because && binds tighter than ||, a null state counts as not stable.
     */
    private fun isNotStable(state: Int?) =
        state == null || BottomSheetBehavior.STATE_HIDDEN != state &&
                BottomSheetBehavior.STATE_COLLAPSED != state
    // endregion

    // region Cleanup

    fun lock() {
        headerLocked = true
    }

    private fun unlock() {
        headerLocked = false
    }

    /**
     * The view-model and sheet updates are null-safe, so after this call they are skipped; the
     * views stay referenced.
     */
    fun release() {
        sheetViewModel = null
        pageViewModel = null
        sheetBehavior = null
    }
    // endregion

}
