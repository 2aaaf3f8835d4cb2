/*
 * Steps of saving an event: idle, started, form info received, and created with the new event's
 * id.
 */
package dravanex.state

import net.wellavik.planner.multi.guestlist.presentation.commons.model.EventFormInfo

sealed class EventSaveState {
    object Idle : EventSaveState()

    object Started : EventSaveState()

    data class ReceivedFormInfo(val form: EventFormInfo) : EventSaveState()

    data class CreatedEvent(val id: Int) : EventSaveState()
}
