/*
 * What one selector row needs: its type, id, display name and selection.
 */
package ui.bottomsheet.model

import app.ui.toolbar.SelectorItemType

interface SelectorItem {
    val itemType: SelectorItemType
    val id: Int
    val name: String
    val isSelected: Boolean
}
