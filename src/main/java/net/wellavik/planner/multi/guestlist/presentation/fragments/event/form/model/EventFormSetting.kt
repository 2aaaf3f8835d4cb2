package net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model

import androidx.annotation.StringRes
import br.com.casamentos.launcher.R

/**
 * The rows of the event form: the menus and seating chart switches, the lists, and removing the
 * event; title is the row's text.
 */
enum class EventFormSetting(@StringRes val title: Int) {
    TRACK_MEALS(R.string.guest_list_event_settings_track_meals),
    CREATE_SEATING_CHART(R.string.guest_list_event_settings_create_seating_chart),
    CREATE_LISTS(R.string.guest_list_event_settings_lists_title),
    REMOVE_EVENT(R.string.guest_list_event_settings_remove_event)
}
