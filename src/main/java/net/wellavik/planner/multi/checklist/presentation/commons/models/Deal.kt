/*
 * Holds one deal's id, title, description, image URL and a mutable checked flag.
 */
package net.wellavik.planner.multi.checklist.presentation.commons.models

import androidx.annotation.Keep

@Keep
data class Deal(
    val dealId: Int,
    val title: String,
    val description: String,
    val imageUrl: String,
    var isChecked: Boolean
)
