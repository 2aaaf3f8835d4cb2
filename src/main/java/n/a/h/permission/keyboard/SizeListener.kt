/*
 * Declares a single callback that receives a keyboard height in integer form.
 */
package n.a.h.permission.keyboard

interface SizeListener {

    fun onHeightChanged(keyboardHeight: Int)
}
