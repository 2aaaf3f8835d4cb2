/*
 * Plain SelectorItem that defaults to an unselected ITEM row; its type and selection stay mutable
 * after creation.
 */
package ui.bottomsheet.model

import app.ui.toolbar.SelectorItemType

class SimpleSelectorItem(
    override var itemType: SelectorItemType = SelectorItemType.ITEM,
    override val id: Int,
    override val name: String,
    override var isSelected: Boolean = false,
) : SelectorItem { }
