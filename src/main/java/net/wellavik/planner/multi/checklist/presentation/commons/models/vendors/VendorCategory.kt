/*
 * Holds one vendor category's id, title and icon name.
 */
package net.wellavik.planner.multi.checklist.presentation.commons.models.vendors

import androidx.annotation.Keep

@Keep
data class VendorCategory(
    val categoryId: Int,
    val title: String,
    val iconName: String
)
