package net.wellavik.launcher.utils

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Whether the system navigation bar is shown over the given view's window.
 */
object NavigationBarUtils {
    fun isNavigationBarShown(context: Context, view: View?): Boolean {
        val insets = view?.let { ViewCompat.getRootWindowInsets(it) } ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.navigationBars())
    }
}
