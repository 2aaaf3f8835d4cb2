/*
 * Alignment choices whose value is passed as the progress button's gravity.
 */
package app.ui.util

enum class TextAlignment(val value: Int) {
    TEXT_START(0),
    TEXT_END(1),
    CENTER(2),
    DEFAULT(-1)
}
