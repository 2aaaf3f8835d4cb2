/*
 * A table row for a selector bottom sheet that implements SelectorItem and adds the table's size
 * and type.
 */
package net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto

import androidx.annotation.Keep
import ui.bottomsheet.model.SelectorItem
import app.ui.toolbar.SelectorItemType

/**
 * itemType and isSelected are var, so they can change after construction, while id and name stay
 * fixed.
 */
@Keep
class SelectorBottomSheetItemTable(
    override var itemType: SelectorItemType = SelectorItemType.ITEM,
    override val id: Int,
    override val name: String,
    override var isSelected: Boolean = false,
    val size: Int = -1,
    val type: String = ""
) : SelectorItem
