package net.wellavik.planner.multi.checklist.presentation.commons.models

import androidx.annotation.Keep

@Keep
data class Category(
    val id: Int,
    val text: String
) {
    /**
     * Lists and pickers show only the label text.
     */
    override fun toString(): String = text
}
