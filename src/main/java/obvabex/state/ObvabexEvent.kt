/*
 * Defines the two outcomes the obvabex screen reacts to: task info is ready, or the screen should
 * close.
 */
package obvabex.state

import net.wellavik.planner.multi.checklist.presentation.fragments.addpostposnementtasks.model.ObvabexTaskInfoResponse

/**
 * All events of the obvabex screen
 */
sealed class ObvabexEvent {
    class TaskInfoLoaded(val value: ObvabexTaskInfoResponse) : ObvabexEvent()
    object CloseRequested : ObvabexEvent()
}
