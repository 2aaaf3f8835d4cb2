/*
 * Registers the guest feature's object graph in a Koin module when a GuestModule instance is
 * invoked on that module. The first seven definitions are singles: a remote data source built from
 * the constructor's name and availability values, a shared-preferences store, and five
 * repositories. Every later definition is a factory for a use case, gateway, source or fetcher
 * that gets its dependencies through get(). Koin only stores the lambdas here. Each one runs when
 * its type is first requested (singles) or on every request (factories), so the order of
 * definitions does not limit what can depend on what.
 */
package app.di.guest.module

import app.guest.domain.GuestRepository
import app.guest.domain.GuestRsvpRepository
import app.guest.domain.repository.GroupRepository
import app.guest.domain.repository.InvitationRepository
import app.guest.domain.repository.GuestEventRepository
import net.wellavik.guestlist.api.GuestRemoteApi
import net.wellavik.guestlist.api.GuestRemoteDataSource
import app.guest.repository.GuestGroupRepository
import app.guest.repository.GuestInvitationRepository
import app.guest.repository.RemoteGuestRepository
import app.guest.repository.WeddingRepository
import app.guest.event.add.DefaultGuestEventAdder
import app.guest.event.add.GuestEventAdder
import app.guest.analytics.EventAnalyticsGateway
import app.guest.analytics.EventAnalyticsGatewayImpl
import guest.confirmation.ConfirmationChecker
import guest.confirmation.ConfirmationCheckerImpl
import app.weltanix.convert.GuestConverterContract
import app.weltanix.convert.GuestRepositoryConverter
import app.guest.deleteevent.EventDeleteRepository
import app.guest.deleteevent.EventDeleter
import app.weltanix.delete.GuestEventDeleteUseCase
import app.weltanix.delete.GuestEventDeleter
import app.guest.deleteguests.GuestDeleteRepository
import app.guest.deleteguests.GuestDeleter
import app.guest.editstatus.EditGuestStatusForEventUseCase
import app.guest.editstatus.EditGuestStatusForEventUseCaseImpl
import app.guest.event.EventSource
import app.guest.event.EventSourceImpl
import app.guest.event.data.EventDataSource
import app.guest.event.data.EventDataSourceImpl
import app.guest.event3.GuestEventGateway
import app.guest.event3.GuestEventGatewayImpl
import n.a.a.d.a.d.eventlist.EventListSource
import n.a.a.d.a.d.eventlist.EventListSourceImpl
import app.guest.event.query.EventQueryApi
import app.guest.event.query.EventQueryRepository
import guest.event.GuestEventFetcher
import guest.event.GuestEventFetcherImpl
import app.guest.events.fetch.GuestEventFetcher as EventGuestFetcher
import app.guest.events.fetch.GuestEventFetcherImpl as EventGuestFetcherImpl
import app.guest.events.add.GuestEventAdder as EventListAdder
import app.guest.events.add.GuestEventAdderImpl as EventListAdderImpl
import app.guest.event.get.DefaultGuestEventGetter
import app.guest.event.get.GuestEventGetter
import app.guest.group.get.DefaultGuestGroupGetter
import app.guest.group.get.GuestGroupGetter
import app.guest.group.GroupSourceImpl
import app.guest.group.GuestGroupMarker
import app.guest.group2.GuestGroupGateway
import app.guest.group2.GuestGroupSource
import n.a.a.d.a.d.guestconfirm.GuestConfirmer
import n.a.a.d.a.d.guestconfirm.GuestConfirmerImpl
import n.a.a.d.a.d.weltanix.GuestEventSource
import n.a.a.d.a.d.guestform.GuestFormRepository
import n.a.a.d.a.d.guestform.GuestFormSource
import guest.home.GuestListRepositoryImpl
import guest.home.GuestListSource
import app.guest.rsvp2.RsvpGateway
import app.guest.rsvp2.RsvpSource as RequestFormSource
import app.guest.tables.GuestTableReader
import app.guest.tables.GuestTableRepository
import app.weltanix.ignore.GuestEventIgnorer
import app.weltanix.ignore.GuestIgnoreUseCase
import guest.invitation2.GuestImageUploader
import guest.invitation2.GuestImageUploaderImpl
import app.guest.invitations.fetch.InvitationInfoFetcher
import app.guest.invitations.fetch.InvitationInfoFetcherImpl
import app.guest.invitation.InvitationMessageSender
import app.guest.invitation.InvitationMessageSenderImpl
import guest.invitationtemplate.InvitationTemplateRepository
import guest.invitationtemplate.InvitationTemplateRepositoryImpl
import n.a.a.d.a.d.menuitem.MenuItemSource
import n.a.a.d.a.d.menuitem.MenuItemSourceImpl
import app.guest.group.move.GroupMover
import app.guest.group.move.GroupMoverImpl
import app.guest.move.GuestMover
import app.guest.move.GuestMoverImpl
import app.guest.move2.MoveGuestsApi
import app.guest.move2.MoveGuestsRepository
import app.guest.domain.movetomenu.MoveGuestToMenuUseCase
import app.guest.domain.movetomenu.MoveGuestToMenuUseCaseImpl
import app.guest.pending.PendingGuestGateway
import app.guest.pending.PendingGuestSource
import app.guest.move.ranged.RangedGuestMover
import app.guest.move.ranged.RangedGuestMoverImpl
import app.guest.event2.EventReadRepository
import app.guest.event2.EventReader
import app.guest.event.remove.GuestRemovalApi
import app.guest.event.remove.GuestRemovalRepository
import app.weltanix.remove.GuestEventRemoveUseCase
import app.weltanix.remove.GuestEventRemover
import app.guest.rsvp.RsvpSource
import app.guest.rsvp.RsvpSourceImpl
import app.guest.rsvp.data.RsvpDataSource
import app.guest.rsvp.data.RsvpDataSourceImpl
import guest.search.GuestSearchImpl
import guest.search.GuestSearcher
import guest.invitation.InvitationSender
import guest.invitation.InvitationSenderImpl
import app.guest.table.TableSource
import app.guest.table.TableSourceImpl
import app.guest.table.data.TableDataSource
import app.guest.table.data.TableDataSourceImpl
import app.guest.event.table.TableQueryApi
import app.guest.event.table.TableQueryRepository
import guest.unlink.GuestUnlinker
import guest.unlink.GuestUnlinkerImpl
import app.weltanix.update.GuestEventUpdateUseCase
import app.weltanix.update.GuestEventUpdater
import n.a.a.d.a.d.website.WebsiteInfoRepository
import n.a.a.d.a.d.website.WebsiteInfoSource
import app.net.convert.Availability
import net.wellavik.core.domain.guest.usecases.importguest.ImportGuestUseCase
import net.wellavik.core.domain.guest.usecases.importguest.ImportGuestUseCaseImpl
import net.wellavik.core.domain.guest.usecases.saveguest.SaveGuestUseCase
import net.wellavik.core.domain.guest.usecases.saveguest.SaveGuestUseCaseImpl
import app.net.convert.PreferenceStore
import app.prefs.repository.PreferencesRepository
import app.prefs.repository.SharedPreferencesRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import n.a.a.d.a.d.weltanix.GuestEventRepository as EventDeleteSource

/**
 * DI module for guest feature
 */
class GuestModule(
    private val name: String,
    private val availability: Availability
) : (Module) -> Unit {

    /**
     * Satisfies the (Module) -> Unit function type, so the object can be passed where such a
     * function is expected or called directly with a module. Each call adds this whole set of
     * definitions, and the only state it reads is name and availability.
     */
    override fun invoke(module: Module) {
        // with makes the module the receiver so single and factory register on it. Inside each
        // definition lambda the receiver is a Koin Scope, which supplies get() and
        // androidContext().
        with(module) {
            /**
             * remote data source
             */
            single {
                // Created once, on the first request for this class or GuestRemoteApi, and then
                // shared. The module's name becomes toolsApiUrl and availability becomes
                // networkManager. httpClient is resolved from the container at that first
                // creation, and a failure there surfaces to whoever made the request.
                GuestRemoteDataSource(
                    httpClient = get(),
                    toolsApiUrl = name,
                    networkManager = availability
                )
            } bind GuestRemoteApi::class

            /**
             * preferences the repositories and flags keep
             */
            single {
                // The two bind calls give one instance three lookup types: the class itself,
                // PreferencesRepository and PreferenceStore. All three requests return the same
                // object. androidContext() throws at creation unless Koin was started with an
                // Android context.
                SharedPreferencesRepository(androidContext())
            } bind PreferencesRepository::class bind PreferenceStore::class

            /**
             * remote repository
             */
            single {
                // One instance per container. A request for GuestRepository returns it, and any
                // factory below whose parameter type matches receives this same object.
                RemoteGuestRepository(
                    remoteGuestDS = get()
                )
            } bind GuestRepository::class

            // repository part

            single {
                // Fully qualified because the simple name GuestEventRepository already refers to
                // the imported domain interface it is bound to. A third class with that simple
                // name is imported under the alias EventDeleteSource.
                app.guest.repository.GuestEventRepository(
                    remoteGuestDS = get()
                )
            } bind GuestEventRepository::class

            single {
                GuestGroupRepository(
                    remoteGuestDS = get()
                )
            } bind GroupRepository::class

            single {
                // The only definition that resolves two dependencies. preferencesDS and
                // remoteGuestDS are each looked up by their declared types, so if preferencesDS is
                // typed as PreferencesRepository or PreferenceStore it receives the same instance
                // registered above.
                WeddingRepository(
                    preferencesDS = get(),
                    remoteGuestDS = get()
                )
            } bind GuestRsvpRepository::class

            single {
                // Like the other singles, this repository is shared by every consumer of
                // InvitationRepository, so any state it holds is visible to all of them.
                GuestInvitationRepository(
                    remoteGuestDS = get()
                )
            } bind InvitationRepository::class

            /**
             * Guest list repository
             */
            factory {
                // From here on every definition is a factory. Each request for the bound type
                // builds a new object, while whatever it receives through get() keeps the lifetime
                // of its own definition, so factories that receive a single all share that one
                // instance.
                GuestListRepositoryImpl(
                    guestRepository = get()
                )
            } bind GuestListSource::class

            factory {
                // Each get() resolves by the constructor parameter's type. If its type has no
                // definition in the container, resolution throws when this gateway is requested,
                // not when the module is loaded.
                GuestEventGatewayImpl(
                    guestEventRepository = get()
                )
            } bind GuestEventGateway::class

            factory {
                // This GuestEventFetcher comes from guest.event. The app.guest.events.fetch type
                // with the same simple name is imported as EventGuestFetcher and registered
                // separately, and Koin keys the two by their distinct classes.
                GuestEventFetcherImpl(
                    guestEventRepository = get()
                )
            } bind GuestEventFetcher::class

            factory {
                // Binds app.guest.event.add.GuestEventAdder. The app.guest.events.add type of the
                // same simple name is aliased EventListAdder and gets its own definition further
                // down.
                DefaultGuestEventAdder(
                    guestEventRepository = get()
                )
            } bind GuestEventAdder::class

            factory {
                GuestEventUpdateUseCase(
                    guestEventRepository = get()
                )
            } bind GuestEventUpdater::class

            // Event data source

            factory {
                EventDataSourceImpl(
                    guestEventRepository = get()
                )
            } bind EventDataSource::class

            factory {
                EventQueryRepository(
                    guestEventRepository = get()
                )
            } bind EventQueryApi::class

            factory {
                GuestEventDeleteUseCase(
                    guestEventRepository = get()
                )
            } bind GuestEventDeleter::class

            factory {
                // Its parameter is named eventRepository rather than guestEventRepository, but
                // names play no part: get() picks the definition by the parameter's declared type.
                EventDeleteRepository(
                    eventRepository = get()
                )
            } bind EventDeleter::class

            factory {
                // EventDeleteSource is the import alias for
                // n.a.a.d.a.d.weltanix.GuestEventRepository, a different class from the single
                // above despite the shared simple name. Here it is a factory, so each
                // GuestEventSource request gets a new one.
                EventDeleteSource(
                    guestEventRepository = get()
                )
            } bind GuestEventSource::class

            factory {
                GuestFormRepository(
                    guestRepository = get()
                )
            } bind GuestFormSource::class

            factory {
                SaveGuestUseCaseImpl(guestRepository = get())
            } bind SaveGuestUseCase::class

            factory {
                GuestDeleteRepository(
                    guestRepository = get()
                )
            } bind GuestDeleter::class

            factory {
                GuestMoverImpl(
                    guestRepository = get()
                )
            } bind GuestMover::class

            factory {
                // GroupSourceImpl is bound to GuestGroupMarker rather than to a type named after
                // it, so callers must request GuestGroupMarker to receive it.
                GroupSourceImpl(
                    guestGroupRepository = get()
                )
            } bind GuestGroupMarker::class

            // Its dependency is resolved on every request. Because this is a factory, each caller
            // gets a fresh getter.
            factory {
                DefaultGuestGroupGetter(
                    guestGroupRepository = get()
                )
            } bind GuestGroupGetter::class

            factory {
                GroupMoverImpl(
                    guestGroupRepository = get()
                )
            } bind GroupMover::class

            factory {
                // Here the naming runs the other way: GuestGroupGateway is the implementation and
                // GuestGroupSource the type it is bound to.
                GuestGroupGateway(
                    guestGroupRepository = get()
                )
            } bind GuestGroupSource::class

            factory {
                // EventListAdder aliases app.guest.events.add.GuestEventAdder, so this definition
                // sits beside the DefaultGuestEventAdder one without replacing it.
                EventListAdderImpl(
                    guestEventRepository = get()
                )
            } bind EventListAdder::class

            factory {
                TableSourceImpl(
                    eventRepository = get()
                )
            } bind TableSource::class

            factory {
                GuestEventRemoveUseCase(
                    guestEventRepository = get()
                )
            } bind GuestEventRemover::class

            // Table data source

            factory {
                TableDataSourceImpl(
                    guestEventRepository = get()
                )
            } bind TableDataSource::class

            factory {
                TableQueryRepository(
                    guestEventRepository = get()
                )
            } bind TableQueryApi::class

            factory {
                ImportGuestUseCaseImpl(
                    guestRepository = get()
                )
            } bind ImportGuestUseCase::class

            factory {
                EventAnalyticsGatewayImpl(
                    guestEventRepository = get()
                )
            } bind EventAnalyticsGateway::class

            factory {
                EventSourceImpl(
                    guestEventRepository = get()
                )
            } bind EventSource::class

            factory {
                // Resolved through the EventGuestFetcher alias. A request for
                // guest.event.GuestEventFetcher still returns the GuestEventFetcherImpl registered
                // earlier, not this class.
                EventGuestFetcherImpl(
                    guestEventRepository = get()
                )
            } bind EventGuestFetcher::class

            factory {
                MoveGuestsRepository(
                    guestRepository = get()
                )
            } bind MoveGuestsApi::class

            factory {
                RangedGuestMoverImpl(
                    guestEventRepository = get()
                )
            } bind RangedGuestMover::class

            factory {
                MoveGuestToMenuUseCaseImpl(
                    guestRepository = get()
                )
            } bind MoveGuestToMenuUseCase::class

            factory {
                EventListSourceImpl(
                    eventRepository = get()
                )
            } bind EventListSource::class

            factory {
                MenuItemSourceImpl(
                    eventRepository = get()
                )
            } bind MenuItemSource::class

            factory {
                GuestTableRepository(
                    eventRepository = get()
                )
            } bind GuestTableReader::class

            factory {
                // Another gateway that is the implementation rather than the bound type: callers
                // ask for PendingGuestSource.
                PendingGuestGateway(
                    guestRepository = get()
                )
            } bind PendingGuestSource::class

            factory {
                GuestConfirmerImpl(
                    guestRepository = get()
                )
            } bind GuestConfirmer::class

            factory {
                GuestIgnoreUseCase(
                    guestRepository = get()
                )
            } bind GuestEventIgnorer::class

            factory {
                GuestSearchImpl(
                    guestRepository = get()
                )
            } bind GuestSearcher::class

            // Kept on one line, yet a factory like the rest: each GuestConverterContract request
            // builds a new GuestRepositoryConverter.
            factory { GuestRepositoryConverter(guestRepository = get()) } bind GuestConverterContract::class

            factory {
                GuestUnlinkerImpl(
                    guestRepository = get()
                )
            } bind GuestUnlinker::class

            factory {
                GuestRemovalRepository(
                    guestEventRepository = get()
                )
            } bind GuestRemovalApi::class

            factory {
                EditGuestStatusForEventUseCaseImpl(
                    guestRepository = get()
                )
            } bind EditGuestStatusForEventUseCase::class

            factory {
                DefaultGuestEventGetter(
                    guestEventRepository = get()
                )
            } bind GuestEventGetter::class

            factory {
                EventReadRepository(
                    eventRepository = get()
                )
            } bind EventReader::class

            factory {
                // Binds app.guest.rsvp.RsvpSource. The app.guest.rsvp2 type with that simple name
                // is imported as RequestFormSource and bound to RsvpGateway below.
                RsvpSourceImpl(
                    guestRsvpRepository = get()
                )
            } bind RsvpSource::class

            factory {
                InvitationInfoFetcherImpl(
                    invitationRepository = get()
                )
            } bind InvitationInfoFetcher::class

            factory {
                InvitationTemplateRepositoryImpl(
                    guestRsvpRepository = get()
                )
            } bind InvitationTemplateRepository::class

            factory {
                // Requesting app.guest.rsvp2.RsvpSource yields this gateway. Because the two
                // RsvpSource types are distinct classes, neither ever resolves to the other's
                // implementation.
                RsvpGateway(
                    guestRsvpRepository = get()
                )
            } bind RequestFormSource::class

            factory {
                InvitationSenderImpl(invitationRepository = get())
            } bind InvitationSender::class

            factory {
                WebsiteInfoRepository(
                    guestRsvpRepository = get()
                )
            } bind WebsiteInfoSource::class

            factory {
                RsvpDataSourceImpl(
                    guestRsvpRepository = get()
                )
            } bind RsvpDataSource::class

            factory {
                ConfirmationCheckerImpl(guestRsvpRepository = get())
            } bind ConfirmationChecker::class

            factory {
                InvitationMessageSenderImpl(
                    invitationRepository = get()
                )
            } bind InvitationMessageSender::class

            factory {
                // The last definition. Once invoke returns, all lambdas are stored in the module
                // and none of them has run yet.
                GuestImageUploaderImpl(
                    invitationRepository = get()
                )
            } bind GuestImageUploader::class
        }
    }
}
