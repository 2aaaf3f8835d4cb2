/*
 * Declares the callback that receives keyboard visibility, keyboard height and the visible frame
 * bottom.
 */
package n.a.h.permission.keyboard

interface KeyboardVisibilityListener {

    fun onKeyboardVisibilityChanged(keyboardShown: Boolean, keyboardHeight: Int, bottom: Int)
}
