package net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model

import androidx.annotation.StringRes
import br.com.casamentos.launcher.R

/**
 * The ways an event's guests can be sorted, one chip each, in chip order.
 */
enum class EventDetailViewType(@StringRes val stringResId: Int) {
    GROUPS(R.string.guest_list_event_tab_groups),
    ATTENDANCE(R.string.guest_list_event_tab_attendance),
    MENU(R.string.guest_list_event_tab_menu),
    SEATING_CHART(R.string.guest_list_event_tab_seating_chart),
    LISTS(R.string.guest_list_event_tab_lists)
}
