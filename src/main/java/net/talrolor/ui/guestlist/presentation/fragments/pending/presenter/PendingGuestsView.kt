/*
 * Contract for the pending-guests presenter: a ViewState LiveData to observe, plus actions to
 * load, confirm, ignore or bulk-confirm guests by id.
 */
package net.talrolor.ui.guestlist.presentation.fragments.pending.presenter

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import net.wellavik.libraries.base.classes.ViewState

interface PendingGuestsView: Refreshable {
    val viewState: LiveData<ViewState>
    fun loadPendingGuests()
    fun confirmGuest(guestId: Int)
    fun ignoreGuest(guestId: Int)
    fun bulkConfirm(guestIds: List<Int>)
}
