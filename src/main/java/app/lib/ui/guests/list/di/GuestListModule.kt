package app.lib.ui.guests.list.di

import app.guestlist.invitation.InvitationPresenter as InvitationSenderPresenter
import app.rsvp.editonlineinvitations.viewmodel.RsvpInvitationViewModel
import app.rsvp.guestemail.presentation.GuestEmailPresenter
import app.rsvp.sendlink.presentation.SendLinkTrackingPresenter
import guestlist.invitation.message.presentation.InvitationPresenter
import guestlist.rsvp.viewmodel.GuestListViewModel
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import website.create.CreateWebsiteViewModel

object GuestListModule {
    fun getModule(): Module = module {
        // RSVP requests and online invitations
        viewModel { (eventId: Int?) -> GuestListViewModel(eventId, get()) }
        viewModel { GuestEmailPresenter(get()) }
        viewModel { (guestIds: List<Int>) -> InvitationPresenter(guestIds, get(), get()) }
        viewModel { RsvpInvitationViewModel(get(), get(), get()) }
        viewModel { (templateId: Int?, input: SendInvitationInput) -> InvitationSenderPresenter(templateId, input, get(), get()) }
        viewModel { CreateWebsiteViewModel(get()) }
        viewModel { SendLinkTrackingPresenter(get(), get()) }
    }
}
