/*
 * Holds one related article, with @Keep keeping its fields through code shrinking.
 */
package net.wellavik.planner.multi.checklist.presentation.commons.models

import androidx.annotation.Keep

@Keep
data class Article(
    val title: String,
    val category: String,
    val imageUrl: String,
    val link: String
)
