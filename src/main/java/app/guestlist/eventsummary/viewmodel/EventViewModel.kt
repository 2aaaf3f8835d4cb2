/*
 * Declares how a screen loads event form data and analytics, all published through one view-state
 * stream.
 */
package app.guestlist.eventsummary.viewmodel

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import net.wellavik.libraries.base.classes.ViewState

internal interface EventViewModel : Refreshable {

    val viewState: LiveData<ViewState>

    fun loadEventFormInfo()

    fun loadEventAnalytics()
}
