/*
 * Declares an event form's contract: LiveData view state, a settings holder, and load, save and
 * delete actions, alongside Refreshable.
 */
package eventform.presenter

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import dravanex.state.EventFormSettingsHolder
import net.wellavik.libraries.base.classes.ViewState

interface EventFormContract : Refreshable {
    val viewState: LiveData<ViewState>
    val settingsInformation: EventFormSettingsHolder
    fun loadEventForm()
    fun saveEvent(name: String, webPageEnabled: Boolean, seatingPlanEnabled: Boolean)
    fun deleteEvent()
}
