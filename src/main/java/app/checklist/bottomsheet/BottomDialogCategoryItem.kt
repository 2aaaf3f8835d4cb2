/*
 * Pairs one category with a mutable flag marking it as the checked row.
 */
package app.checklist.bottomsheet

import net.wellavik.planner.multi.checklist.presentation.commons.models.Category

data class BottomDialogCategoryItem(val category: Category, var isSelected: Boolean)
