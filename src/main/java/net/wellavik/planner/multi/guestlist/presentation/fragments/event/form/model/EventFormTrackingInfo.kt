package net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model

import androidx.annotation.Keep
import com.google.gson.JsonElement

/**
 * The tracking of the new-event form.
 */
@Keep
data class EventFormTrackingInfo(val trackingInfo: JsonElement?)
