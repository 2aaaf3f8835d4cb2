package net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model

/**
 * The rows of the event form: the menus and seating chart switches, the lists, and removing the
 * event.
 */
enum class EventFormSetting {
    TRACK_MEALS,
    CREATE_SEATING_CHART,
    CREATE_LISTS,
    REMOVE_EVENT
}
