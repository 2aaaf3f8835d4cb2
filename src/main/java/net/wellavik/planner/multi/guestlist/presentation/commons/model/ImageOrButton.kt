/*
 * Carries a title and a URL, with tracking parameters kept as a raw Gson JsonElement of any JSON
 * shape.
 */
package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep
import com.google.gson.JsonElement

@Keep
data class ImageOrButton(
    val title: String,
    val url: String,
    val trackingParams: JsonElement
)
