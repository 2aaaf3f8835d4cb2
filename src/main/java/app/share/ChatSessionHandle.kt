package app.share

import android.app.Dialog
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Keeps a chat window's content the height of the screen area left visible (above the keyboard) while the chat is
 * shown; release stops it.
 */
class ChatSessionHandle(private val listener: Listener) {

    interface Listener {
        fun isKeepAlive(): Boolean
        fun setHeight(value: Int)
    }

    private val decorView = (listener as? Dialog)?.window?.decorView
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { update() }

    init {
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun update() {
        val visible = Rect()
        decorView?.getWindowVisibleDisplayFrame(visible)
        if (visible.height() > 0) listener.setHeight(visible.height())
    }

    fun release() {
        if (!listener.isKeepAlive()) decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }
}
