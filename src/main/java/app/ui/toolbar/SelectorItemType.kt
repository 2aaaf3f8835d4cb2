/*
 * Tells header rows apart from selectable rows in the selector list.
 */
package app.ui.toolbar

enum class SelectorItemType {
    HEADER, ITEM
}
