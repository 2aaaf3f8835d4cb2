/*
 * Applies bottom sheet behavior settings to a dialog fragment once its layout is ready. A global
 * layout listener waits until the dialog's design_bottom_sheet frame can be found, then removes
 * itself. It then applies the state, peek height, draggable and hideable values. Last, it
 * registers a callback that passes the collapsed and hidden states on to the optional lambdas.
 */
package app.ui.util

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * state defaults to 3 (expanded) and peekHeight to 0. Both are passed unchanged to the behavior.
 */
fun BottomSheetDialogFragment.prepareBottomSheet(view: View,
                         state: Int = BottomSheetBehavior.STATE_EXPANDED,
                         peekHeight: Int = 0,
                         draggable: Boolean = true,
                         hideable: Boolean = true,
                         onCollapsed: (() -> Unit)? = null,
                         onHidden: (() -> Unit)? = null) {
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // On early layout passes the dialog or its sheet view may not exist yet. The safe casts
        // then make this pass do nothing, so the listener stays attached and tries again on the
        // next pass.
        override fun onGlobalLayout() {
            ((this@prepareBottomSheet.dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout)?.let {
                // Removing the listener first stops later layout passes from applying the settings
                // again and adding more callbacks.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val mBottomSheetBehavior = BottomSheetBehavior.from(it)
                mBottomSheetBehavior.state = state
                mBottomSheetBehavior.peekHeight = peekHeight
                mBottomSheetBehavior.isDraggable = draggable
                mBottomSheetBehavior.isHideable = hideable
                mBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // no-op
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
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
