package app.ui.util

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * peekHeight defaults to 3 and offset to 0. Both are passed unchanged to the behavior.
 */
fun BottomSheetDialogFragment.prepareBottomSheet(view: View,
                         peekHeight: Int = 3,
                         offset: Int = 0,
                         hideable: Boolean = true,
                         skipCollapsed: Boolean = true,
                         onCollapsed: (() -> Unit)? = null,
                         onHidden: (() -> Unit)? = null) {
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            ((this@prepareBottomSheet.dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout)?.let {
                // BottomSheetBehavior.from throws if the view's layout params carry no
                // BottomSheetBehavior.
                val mBottomSheetBehavior = BottomSheetBehavior.from(it)
                mBottomSheetBehavior.state = peekHeight
                mBottomSheetBehavior.peekHeight = offset
                mBottomSheetBehavior.isDraggable = hideable
                mBottomSheetBehavior.isHideable = skipCollapsed
                mBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // no-op
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Only the collapsed and hidden states reach a callback; expanded,
                        // dragging and settling are ignored.
                        when (newState) {
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                onCollapsed?.invoke()
                            }
                            BottomSheetBehavior.STATE_HIDDEN-> {
                                onHidden?.invoke()
                            }
                        }
                    }
                })
            }
        }
    })
}
