package net.wellavik.planner.multi.checklist.presentation.commons.models

import androidx.annotation.Keep
import f.h.c.v.c_2

/**
 * note, isCompleted and relatedBudgetState are mutable and part of equals/hashCode, so changing
 * them changes equality.
 */
@Keep
data class TaskDetail(
    val taskId: Int,
    val title: String,
    val description: String,
    var note: String,
    val category: Category,
    val date: Long,
    val period: Period,
    val banner: Banner,
    var isCompleted: Boolean,
    val isUserDefined: Boolean,
    val isEssential: Boolean,
    val isObvabex: Boolean,
    val overdue: Boolean,
    val relatedVendorCategoryState: VendorCategoryState,
    var relatedBudgetState: BudgetState
) {


    @Keep
    enum class VendorCategoryState {
        @c_2("none")
        NONE, @c_2("button")
        BUTTON, @c_2("category")
        CATEGORY, @c_2("vendor")
        VENDOR
    }

    /**
     * Same values as VendorCategoryState except VENDOR, which budgets lack.
     */
    @Keep
    enum class BudgetState {
        @c_2("none")
        NONE, @c_2("button")
        BUTTON, @c_2("category")
        CATEGORY
    }
}
