package net.wellavik.planner.multi.guestlist.presentation.fragments.pending.model

import androidx.annotation.Keep
import com.google.gson.JsonElement
import net.wellavik.planner.multi.guestlist.presentation.commons.model.PendingGuest

/**
 * The guests that signed themselves up through the shared link and wait to be confirmed.
 */
@Keep
data class PendingGuestsResponse(
    val guests: List<PendingGuest>,
    val trackingInfo: JsonElement?
)
