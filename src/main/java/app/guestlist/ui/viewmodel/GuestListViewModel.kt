package app.guestlist.ui.viewmodel

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import guestlist.group.combine.GuestListBuilder
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions
import net.wellavik.planner.multi.guestlist.presentation.fragments.home.model.GuestListResponse

interface GuestListViewModel : Refreshable, GuestListBuilder {
    /**
     * By default the loader is shown and groupFilter is null.
     */
    fun getAllGuests(showLoader: Boolean = true, groupFilter: Int? = null)
    fun getViewState(): LiveData<ViewState>
    fun getResponse(): GuestListResponse
    /**
     * The option defaults to null when none is given.
     */
    fun getEmailConfirmation(option: MessageOptions? = null)
}
