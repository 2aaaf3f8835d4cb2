/*
 * Pairs a numeric id with display text.
 */
package net.wellavik.planner.multi.checklist.presentation.commons.models

import androidx.annotation.Keep

@Keep
data class Period(
    val id: Int,
    val text: String
) {
    /**
     * Yields only the text, not the data-class form with the id.
     */
    override fun toString(): String {
        return text
    }
}
