/*
 * Gathers helpers for alert dialogs, drawable lookup by file name and the soft keyboard. Hiding
 * needs a window token, taken from the given view or else from the Activity behind the context,
 * and clears the view's focus afterwards. Tap-to-dismiss walks the view tree once and puts touch
 * listeners on non-EditText views; each listener hides the keyboard for the EditTexts under the
 * touched view.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupMenu
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import app.dialog.model.AlertDialogButton
import app.dialog.model.AlertDialogItems
import androidx.appcompat.app.AlertDialog

/**
 * Sets only the parts given as non-null, so with no arguments the builder has just the cancelable
 * flag; it is returned unbuilt so callers can still add to it.
 */
fun Context.buildAlertDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    items: AlertDialogItems? = null,
    cancelable: Boolean = true,
    positive: AlertDialogButton? = null,
    negative: AlertDialogButton? = null,
    neutral: AlertDialogButton? = null
): AlertDialog.Builder {
    val builder = AlertDialog.Builder(this)
    titleRes?.let {
        builder.setTitle(it)
    }

    messageRes?.let {
        builder.setMessage(it)
    }
    items?.let {
        builder.setItems(items.items.toTypedArray(), items.listener)
    }
    builder.setCancelable(cancelable)
    positive?.let {
        builder.setPositiveButton(it.title, it.listener)
    }
    negative?.let {
        builder.setNegativeButton(it.title, it.listener)
    }
    neutral?.let {
        builder.setNeutralButton(it.title, it.listener)
    }
    return builder
}

fun Context.getDrawable(fileName: String, fileType: String, extension: String): Drawable? {
    return try {

        // Removes every occurrence of extension, not only a trailing one, and turns hyphens into
        // underscores; for example "my-icon.png" with ".png" gives "my_icon".
        val id = fileName
            .replace(extension, "")
            .replace("-", "_")
        val resId = resources.getIdentifier(id, fileType, packageName)
        ContextCompat.getDrawable(this, resId)
    } catch (exception: Exception) {
        null
    }
}

/**
 * @param view View whose window token is used to hide the keyboard; its focus is cleared afterwards
 */
@JvmOverloads
fun Context.hideKeyboard(view: View? = null) {
    // Every Throwable is swallowed, so a failure leaves the keyboard as it was.
    try {
        // Unwraps one theme wrapper around an Activity; an Activity itself is kept as it is.
        val mContext = if (this is ContextThemeWrapper && this !is Activity) {
            this.baseContext
        } else {
            this
        }

        var windowToken = view?.windowToken
        // A view not attached to a window has no token, so the Activity's decor view token is
        // tried instead.
        if (view == null || windowToken == null) {
            // An Activity, possibly unwrapped above, supplies its decor view token; a context that
            // matches no branch logs and leaves the token null, so nothing is hidden.
            val activity: Activity? = when (mContext) {
                is Fragment -> mContext.activity
                is Activity -> mContext
                else -> {
                    Log.e(
                        "Context.hideKeyboard",
                        "This context is not from a activity or fragment and no view was specified"
                    )
                    null
                }
            }

            windowToken = activity?.window?.decorView?.windowToken
        }

        windowToken?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it, 0)
        }

        // Runs even when no token was found, so the view loses focus whether or not the keyboard
        // was hidden.
        view?.clearFocus()
    } catch (throwable: Throwable) {
        // Ignored
    }
}


/**
 * Call once the layout is built: views added later get no listener, and each listener set here
 * replaces any touch listener the view already had.
 */
@SuppressLint("ClickableViewAccessibility")
fun Context.hideKeyboardWhenTapOutside(view: View) {
    // Set up touch listener for non-text box views to hide keyboard.
    if (view !is EditText) {
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Only EditTexts below the touched view are handled, so touching a view that is
                // not a container hides nothing.
                hideKeyboardInChildren(this@hideKeyboardWhenTapOutside, view)
                return false
            }
        })
    }

    // If a layout container, iterate over children and seed recursion.
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val innerView = view.getChildAt(i)
            hideKeyboardWhenTapOutside(innerView)
        }
    }
}

/**
 * Walks every descendant depth-first; each EditText found calls hideKeyboard with itself, so its
 * window token is used and its focus cleared.
 */
private fun hideKeyboardInChildren(context: Context, view: View) {
    if (view is ViewGroup) {
        view.forEach {
            hideKeyboardInChildren(context, it)
            if (it is EditText) {
                context.hideKeyboard(it)
            }
        }
    }
}

fun Context.popupMenu(anchor: View): PopupMenu {
    return PopupMenu(this, anchor)
}


/**
 * Handler() binds to the calling thread's Looper, so this must run on a thread that has one. If
 * the EditText refuses focus after the 100 ms wait, no keyboard is requested.
 */
fun Context.showKeyboard(editText: EditText) {
    Handler().postDelayed({
        if (editText.requestFocus()) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }, 100)
}

/**
 * Static entry points for Java callers and for Kotlin code that calls these helpers by class
 * name; each hands on to the extensions above or to analytics.KeyboardUtils.
 */
object KeyboardUtils {

    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(context: Context, view: View? = null) = context.hideKeyboard(view)

    @JvmStatic
    fun hide(context: Context, view: View?) = context.hideKeyboard(view)

    @JvmStatic
    fun hideKeyboardFrom(context: Context, view: View?) = context.hideKeyboard(view)

    /**
     * An EditText gets focus and the keyboard after 100 ms; any other view is left alone.
     */
    @JvmStatic
    fun showKeyboard(context: Context, view: View?) {
        (view as? EditText)?.let { context.showKeyboard(it) }
    }

    @JvmStatic
    fun createPopupMenu(context: Context, anchor: View): PopupMenu = context.popupMenu(anchor)

    /**
     * No list items are set, and cancelable stays true as in buildAlertDialog's defaults.
     */
    @JvmStatic
    fun createAlertDialog(
        context: Context,
        @StringRes title: Int? = null,
        @StringRes message: Int? = null,
        positiveButton: AlertDialogButton? = null,
        negativeButton: AlertDialogButton? = null,
        neutralButton: AlertDialogButton? = null
    ): AlertDialog.Builder = context.buildAlertDialog(
        titleRes = title,
        messageRes = message,
        positive = positiveButton,
        negative = negativeButton,
        neutral = neutralButton
    )

    @JvmStatic
    fun isKeyboardVisible(view: View?): Boolean = analytics.KeyboardUtils.isKeyboardVisible(view)

    @JvmStatic
    fun setAdjustResize(activity: Activity?) = analytics.KeyboardUtils.setAdjustResize(activity)

    @JvmStatic
    fun toggleAdjustMode(activity: Activity?) = analytics.KeyboardUtils.toggleAdjustMode(activity)

    @JvmStatic
    fun setupHideKeyboardOnTouch(activity: Activity?, view: View) = analytics.KeyboardUtils.setupHideKeyboardOnTouch(activity, view)

    @JvmStatic
    fun setupKeyboardDismiss(context: Context, view: View) = context.hideKeyboardWhenTapOutside(view)
}
