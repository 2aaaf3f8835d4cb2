/*
 * Registers the guest list feature with Koin: the visited-flag preferences, adapters as factories,
 * and presenters and view models through viewModel, so each is tied to the screen that requests
 * it. A definition that destructures a lambda parameter, such as (eventId: Int), takes that value
 * from the parameters passed at lookup, in the same order. All other arguments are resolved by
 * type from the loaded modules. Several classes share a simple name, so they are imported under
 * aliases.
 */
package app.lib.ui.guests.list.di

import app.guestlist.invitation.InvitationPresenter as InvitationSenderPresenter
import app.rsvp.editonlineinvitations.viewmodel.RsvpInvitationViewModel
import app.rsvp.guestemail.presentation.GuestEmailPresenter
import app.rsvp.sendlink.presentation.SendLinkTrackingPresenter
import guestlist.invitation.message.presentation.InvitationPresenter
import guestlist.rsvp.viewmodel.GuestListViewModel
import guestlist.viewmodel.GuestListViewModel as SelectedGuestsViewModel
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput
import app.guestlist.adapter.GuestListAdapter
import app.guestlist.holder.GuestEventAdapter
import app.guestlist.inviteto.selector.SelectorTablesViewModel
import app.guestlist.eventdetail.view.EventDetailViewModel
import app.guestlist.eventsummary.viewmodel.EventViewModelImpl
import app.guestlist.ui.viewmodel.GuestListPresenter
import app.prefs.scoped.guestlist.read.FlagReader
import app.prefs.scoped.guestlist.read.GuestListVisitedFlag
import app.prefs.scoped.guestlist.write.FlagWriter
import app.prefs.scoped.guestlist.write.GuestListVisitedFlagWriter
import app.guestlist.movetable.presenter.MoveTablePresenter
import app.guestlist.movetable.state.MoveTableState
import app.ui.expandable.ExpandableAdapter
import eventform.presenter.EventFormViewModel
import app.guestlist.map.eventform.seating.EventFormAdapter
import dravanex.adapter.SettingsAdapter
import guestlist.addguest.presenter.AddGuestPresenter
import guestlist.group.viewmodel.GuestGroupViewModel
import guestlist.lists.GuestListViewModel as ListsViewModel
import guestlist.menus.GuestMenuViewModel
import guestlist.tables.edit.TablePresenter
import app.guestlist.map.guesttable.adapter.TableAdapter
import lanmerex.presentation.ImportContactsViewModel
import n.a.m.d.b.k.a.b.eventmenu.EventMenuViewModel
import n.a.m.d.b.k.a.b.formmenu.InviteMenuViewModel
import net.talrolor.ui.guestlist.presentation.fragments.pending.presenter.PendingGuestsPresenter
import net.wellavik.app.domain.guest.usecase.editlist.EditListUseCase
import net.wellavik.planner.multi.guestlist.presentation.list.actions.GuestListPresenter as ListActionsPresenter
import net.wellavik.planner.multi.guestlist.presentation.list.forms.FormListPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import website.create.CreateWebsiteViewModel

object GuestListModule {
    fun getModule(): Module = module {
        // The guest list tab: guests by group, its events strip, the visited flag of the user
        factory<FlagReader> { GuestListVisitedFlag(get()) }
        factory<FlagWriter> { GuestListVisitedFlagWriter(get()) }
        // orEmpty turns a null userId into an empty string before it reaches the presenter.
        viewModel { (userId: String?) -> GuestListPresenter(userId.orEmpty(), get(), get(), get(), get(), get(), get()) }
        // The adapter always receives null as its first argument, and showHeader comes from the
        // caller.
        factory { (showHeader: Boolean) -> GuestListAdapter(null, showHeader) }
        factory { GuestEventAdapter() }
        factory { TableAdapter() }
        // Selected guests: delete, change their RSVP status in an event, remove them from it
        viewModel { (eventId: Int?) -> SelectedGuestsViewModel(eventId, get(), get(), get()) }
        viewModel { (eventId: Int) -> EventDetailViewModel(eventId, get(), get(), get(), get(), get(), get()) }
        viewModel { (eventId: Int) -> EventViewModelImpl(eventId, get(), get(), get()) }

        // Guest list: groups, event lists and menus, tables, pending guests, adding guests to an
        // event and importing contacts (TrackInWebUseCase comes from the core module)
        viewModel { GuestGroupViewModel(get(), get(), get()) }
        viewModel { (eventId: Int) -> ListsViewModel(eventId, get(), get()) }
        viewModel { (eventId: Int) -> GuestMenuViewModel(eventId, get(), get()) }
        // EditListUseCase is constructed inline with one dependency resolved by type, so each
        // presenter gets its own use case.
        viewModel { (eventId: Int) -> ListActionsPresenter(eventId, get(), EditListUseCase(get()), get()) }
        viewModel { (eventId: Int) -> EventMenuViewModel(eventId, get(), get(), get()) }
        // These three take no dependencies.
        viewModel { FormListPresenter() }
        viewModel { InviteMenuViewModel() }
        viewModel { SelectorTablesViewModel() }
        viewModel { (eventId: Int?) -> EventFormViewModel(eventId, get(), get(), get(), get(), get(), get()) }
        factory { (editable: Boolean) -> EventFormAdapter(editable) }
        factory { SettingsAdapter() }
        // The caller must pass eventId, tableId and maxCapacity in that order, and only the last
        // two may be null.
        viewModel { (eventId: Int, tableId: Int?, maxCapacity: Int?) -> TablePresenter(eventId, tableId, maxCapacity, get(), get(), get(), get()) }
        viewModel { (input: MoveTableState) -> MoveTablePresenter(input, get()) }
        // The onRefresh function passed at lookup is handed to the presenter as it is.
        viewModel { (onRefresh: () -> Unit) -> PendingGuestsPresenter(onRefresh, get(), get(), get(), get()) }
        viewModel { (eventId: Int) -> AddGuestPresenter(eventId, get(), get()) }
        viewModel { ImportContactsViewModel(get()) }
        // Each lookup builds a new adapter, and stickyHeaders comes from the caller.
        factory { (stickyHeaders: Boolean) -> ExpandableAdapter(stickyHeaders) }

        // RSVP requests and online invitations
        viewModel { (eventId: Int?) -> GuestListViewModel(eventId, get()) }
        viewModel { GuestEmailPresenter(get()) }
        viewModel { (guestIds: List<Int>) -> InvitationPresenter(guestIds, get(), get()) }
        viewModel { RsvpInvitationViewModel(get(), get(), get()) }
        // templateId comes first and the SendInvitationInput second, and the templateId may be
        // null.
        viewModel { (templateId: Int?, input: SendInvitationInput) -> InvitationSenderPresenter(templateId, input, get(), get()) }
        viewModel { CreateWebsiteViewModel(get()) }
        viewModel { SendLinkTrackingPresenter(get(), get()) }
    }
}
