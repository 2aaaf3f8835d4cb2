/*
 * Pairs a button's label with the url it points to.
 */
package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep

@Keep
data class Button(
    val title: String,
    val url: String,
)
