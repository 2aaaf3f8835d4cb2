/*
 * Contract for the guest list view model, which can refresh and build lists, exposes LiveData view
 * state and checks email confirmation.
 */
package app.guestlist.ui.viewmodel

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import guestlist.group.combine.GuestListBuilder
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions
import net.wellavik.planner.multi.guestlist.presentation.fragments.home.model.GuestListResponse

interface GuestListViewModel : Refreshable, GuestListBuilder {
    /**
     * By default the loader is shown and no guest is selected.
     */
    fun load(showLoader: Boolean = true, selectedId: Int? = null)
    val viewState: LiveData<ViewState>
    /**
     * Nullable, so callers must handle having no response yet.
     */
    fun getResponse(): GuestListResponse?
    fun checkEmailConfirmed(option: MessageOptions? = null)
}
