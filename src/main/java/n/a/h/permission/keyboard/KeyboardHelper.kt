/*
 * Detects the soft keyboard by showing a zero-width, full-height popup that resizes with the input
 * method. It then measures how far the popup's visible frame falls short of the display height.
 * The init block inflates the popup and hooks a global layout listener to checkKeyboardHeight.
 * checkKeyboardHeight passes any height change to notifyKeyboardChange, which updates
 * keyboardShown and calls the observer. show must run after the content view has a window token,
 * and dismissKeyboard drops the observer before dismissing.
 */
package n.a.h.permission.keyboard

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.widget.PopupWindow
import br.com.casamentos.launcher.R

class KeyboardHelper(private val activity: Activity?) : PopupWindow(activity) {

    private var keyboardShown: Boolean = false
    private var keyboardHeight = 0
    private var observer: KeyboardVisibilityListener? = null
    private val popupView: View?
    private val anchorView: View? = activity?.findViewById(android.R.id.content)

    init {
        popupView = (activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.inflate(R.layout.keyboard_helper, null, false)
        contentView = popupView

        // ADJUST_RESIZE makes the popup window shrink when the keyboard opens, which is what moves
        // the visible frame bottom measured below.
        softInputMode = SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED

        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        popupView?.viewTreeObserver?.addOnGlobalLayoutListener { checkKeyboardHeight() }
    }

    fun dismissKeyboard() {
        observer = null
        dismiss()
    }

    fun getOrientation(): Int {
        return (activity?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
    }

    fun checkKeyboardHeight() {
        val size = Point()
        activity?.windowManager?.defaultDisplay?.getSize(size)

        val r = Rect()
        popupView?.getWindowVisibleDisplayFrame(r)

        val orientation = getOrientation()
        // Example: a display height of 1920 and a frame bottom of 1200 give 720; only a change
        // from the last stored height is reported.
        val height = size.y - r.bottom
        if (keyboardHeight != height) {
            notifyKeyboardChange(height, r.bottom)
            keyboardHeight = height
        }
    }

    fun isKeyboardOpen(): Boolean {
        return keyboardShown
    }

    fun notifyKeyboardChange(height: Int, bottom: Int) {
        // Negative differences are clamped to 0, so any height of 1 or more counts as shown.
        val keyboardHeight = if (height < 1) 0 else height
        keyboardShown = keyboardHeight >= 1
        observer?.onKeyboardVisibilityChanged(keyboardShown, keyboardHeight, bottom)
    }

    fun setObserver(observer: KeyboardVisibilityListener) {
        this.observer = observer
    }

    fun show() {
        // Without a window token the popup cannot be attached, so showing is skipped until the
        // content view is in a window.
        if (!isShowing && anchorView?.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }
}
