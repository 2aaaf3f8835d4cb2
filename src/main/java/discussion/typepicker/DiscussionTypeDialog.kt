/*
 * Wraps a DiscussionTypeView in a transparent bottom sheet dialog; dialog, typeView and animator
 * are all built lazily on first use. Each show resets submitting and, after 200 ms, plays a bump
 * that stretches the curved header and lets it settle back. Reaching the expanded state replays
 * the bump without delay, and a hidden sheet is cancelled. Tapping a type sets submitting to true
 * before forwarding the url and tracking value, along with this wrapper, to callback.
 */
package discussion.typepicker

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import n.a.h.v.util.toPixels
import br.com.casamentos.launcher.R
import app.di2.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.wellavik.launcher.presentation.base.widget.CurvedView
import net.wellavik.launcher.presentation.community.creatediscussion.model.DiscussionType
import kotlin.math.roundToInt

class DiscussionTypeDialog(
        private val context: Context,
        title: String,
        private val callback: (DiscussionTypeDialog, String, String?) -> Unit,
        private val onDismissed: ((DiscussionTypeDialog) -> Unit)?
) {

    val dialog: Dialog by lazy {
        BottomSheetDialog(context, R.style.TransparentBottomSheetDialogTheme).apply {
            setContentView(typeView)
            setOnShowListener {
                submitting = false
                animator.startDelay = 200
                animator.start()

            }
            setOnDismissListener {
                onDismissed?.invoke(this@DiscussionTypeDialog)
            }
            // If the window has no view with this id, no slide or state callbacks are attached.
            window?.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // The sheet's slideOffset is scaled by 500, so 0.5 gives a header offset
                        // of 250; a NaN offset maps to 0.
                        typeView.findViewById<CurvedView>(ViewIds.curved_view).offset = if (slideOffset.isNaN()) 0F else slideOffset * 500
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when {
                            newState == BottomSheetBehavior.STATE_HIDDEN -> {
                                // Cancelling also runs the dismiss listener, so onDismissed fires
                                // when the sheet is swiped away.
                                cancel()
                            }
                            newState == BottomSheetBehavior.STATE_EXPANDED -> {
                                animator.startDelay = 0
                                animator.start()
                            }
                            else -> {
                            }
                        }
                    }

                })
            }
        }
    }


    val typeView by lazy {
        DiscussionTypeView(context,
                callback = { s1, s2 ->
                    submitting = true
                    callback(this@DiscussionTypeDialog, s1, s2)
                },
                onClose = View.OnClickListener {
                    dialog.cancel()
                }
        ).apply {
            findViewById<TextView>(ViewIds.title).text = title
        }
    }

    val animator by lazy {
        // The header height is read only once, when the animator is first created, and every frame
        // adds the animated value to this base.
        val height = typeView.findViewById<CurvedView>(ViewIds.curved_view).height
        // Keyframes run from 0 up to toPixels(12) and back to 0 over 300 ms. At a frame value of
        // 10 on a 100 px header, the height becomes 110 and the offset 9.
        ValueAnimator.ofFloat(0F, toPixels(12).toFloat(), 0F).apply {
            addUpdateListener {
                typeView.findViewById<CurvedView>(ViewIds.curved_view).offset = it.animatedValue as Float * 0.9F
                typeView.findViewById<CurvedView>(ViewIds.curved_view).layoutParams = typeView.findViewById<CurvedView>(ViewIds.curved_view).layoutParams.apply {
                    val finalHeight = height + it.animatedValue as Float
                    this.height = finalHeight.roundToInt()
                }
            }
            duration = 300
        }
    }

    /**
     * Stays true from a type tap until the next show, so onDismissed can read it.
     */
    var submitting = false
        private set

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        // Uses cancel, so any cancel listener on the dialog runs as well as the dismiss listener.
        dialog.cancel()
    }

    fun setItems(items: List<DiscussionType>) {
        typeView.setItems(items)
    }

}
