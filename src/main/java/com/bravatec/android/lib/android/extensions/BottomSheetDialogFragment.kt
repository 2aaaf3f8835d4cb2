/*
 * Configures the bottom sheet of this dialog fragment once the sheet view exists. A global layout
 * listener on the passed view looks up the dialog's FrameLayout for id ue.f_2.e, then removes
 * itself. It hands state, offset, hideable and skipCollapsed to the object returned by
 * BottomSheetBehavior.f0, and registers a callback that forwards collapsed and hidden changes to
 * the optional lambdas.
 */
package com.bravatec.android.lib.android.extensions

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.a_2
import com.google.android.material.bottomsheet.b_2

fun b_2.prepareBottomSheet(
    view: View,
    state: Int =
            BottomSheetBehavior.STATE_EXPANDED,
    offset: Int = 0,
    hideable: Boolean = true,
    skipCollapsed: Boolean = true,
    onStateCollapsed: (() -> Unit)? = null,
    onStateHidden: (() -> Unit)? = null,
) {

    // Runs after each global layout pass of the view until the sheet is found; it is then
    // configured once and the listener removes itself.
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
        // If the dialog is null or not an a_2, bottomSheet stays null, so nothing is configured
        // and the listener remains registered to try again on the next layout pass.
        val dialog = this@prepareBottomSheet.dialog as? a_2
        val bottomSheet =
            dialog?.findViewById<View>(ue.f_2.e) as? FrameLayout
        bottomSheet?.let {
            // Removing the listener before configuring keeps the setup from repeating on later
            // layout passes.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val behavior = BottomSheetBehavior.f0(it)
            behavior.I0(state)
            behavior.E0(offset)
            behavior.w0(hideable)
            behavior.B0(skipCollapsed)
            behavior.W(object : BottomSheetBehavior.f_2() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only collapsed and hidden states reach the lambdas; every other state is
                    // ignored.
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            onStateCollapsed?.invoke()
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            onStateHidden?.invoke()
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) { /* ignore */ }
            })
        }
        }
    })
}
