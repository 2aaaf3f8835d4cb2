/*
 * Describes one checklist task in full, with its category, period, banner and flags, plus the
 * state of its related vendor and budget entries; note, completion and budget state can change
 * after construction.
 */
package net.wellavik.planner.multi.checklist.presentation.commons.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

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
        @SerializedName("none")
        NONE, @SerializedName("button")
        BUTTON, @SerializedName("category")
        CATEGORY, @SerializedName("vendor")
        VENDOR
    }

    @Keep
    enum class BudgetState {
        /**
         * Uses the same lowercase names, without a vendor value.
         */
        @SerializedName("none")
        NONE, @SerializedName("button")
        BUTTON, @SerializedName("category")
        CATEGORY
    }
}
