/*
 * Wraps an untyped Gson JsonElement as trackingInfo, left for the caller to read.
 */
package net.wellavik.planner.multi.guestlist.presentation.fragments.sendlink.model

import androidx.annotation.Keep
import com.google.gson.JsonElement

@Keep
data class SendLinkResponse(
    val trackingInfo: JsonElement
)
