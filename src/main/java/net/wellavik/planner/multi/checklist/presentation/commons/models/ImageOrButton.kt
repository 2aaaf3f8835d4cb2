/*
 * Pairs a title and URL with tracking parameters kept as raw, unparsed Gson JSON.
 */
package net.wellavik.planner.multi.checklist.presentation.commons.models

import androidx.annotation.Keep
import com.google.gson.JsonElement

@Keep
data class ImageOrButton(
    val title: String,
    val url: String,
    val trackingParams: JsonElement
)
