package app.ui.util

import com.google.android.material.snackbar.Snackbar

/**
 * Moves the snackbar up and shows it.
 * @param offset Pixels to move the snackbar up
 */
inline fun Snackbar.showInCustomPosition(offset: Float) {
    // The offset is subtracted, so 48f raises the view 48 px. Repeated calls accumulate.
    val viewHearer = view
    viewHearer.translationY -= offset
    show()
}
