package app.di.guest.module

import app.core.common.domain.guest.contract.repository.GroupRepository
import app.core.common.domain.guest.contract.repository.GuestEventRepository
import app.core.common.domain.guest.contract.repository.GuestRepository
import app.core.common.domain.guest.contract.repository.GuestRsvpRepository
import app.core.common.domain.guest.contract.repository.InvitationRepository
import net.wellavik.guestlist.api.GuestRemoteApi
import net.wellavik.guestlist.api.GuestRemoteDataSource
import app.core.common.domain.guest.data.repository.GuestEventRepositoryImpl
import app.guest.repository.GuestGroupRepository
import app.guest.repository.GuestInvitationRepository
import app.guest.repository.RemoteGuestRepository
import app.guest.repository.WeddingRepository
import app.guest.event.add.DefaultWeltaNixAdder
import app.core.common.domain.guest.usecases.addevent.GuestEventAdder
import app.core.common.domain.guest.usecases.addguests.EventGuestAdder
import app.core.common.domain.guest.usecases.addguests.EventGuestAdderImpl
import app.guest.analytics.EventAnalyticsGateway
import app.core.common.domain.guest.usecases.analytics.EventAnalyticsGatewayImpl
import guest.confirmation.ConfirmationChecker
import guest.confirmation.ConfirmationCheckerImpl
import app.weltanix.convert.GuestConverterContract
import app.weltanix.convert.GuestRepositoryConverter
import app.guest.deleteevent.EventDeleteRepository
import app.guest.deleteevent.EventDeleter
import app.weltanix.delete.WeltaNixDeleteUseCase
import app.weltanix.delete.WeltaNixDeleter
import app.guest.deleteguests.GuestDeleteRepository
import app.guest.deleteguests.GuestDeleter
import app.core.common.domain.guest.usecases.editstatus.EditGuestStatusForEventUseCase
import app.core.common.domain.guest.usecases.editstatus.EditGuestStatusForEventUseCaseImpl
import app.guest.event.EventSource
import app.guest.event.EventSourceImpl
import app.guest.event.data.EventDataSource
import app.guest.event.data.EventDataSourceImpl
import app.guest.event3.WeltaNixGateway
import app.core.common.domain.guest.usecases.eventgateway.GuestEventGatewayImpl
import n.a.a.d.a.d.eventlist.EventListSource
import n.a.a.d.a.d.eventlist.EventListSourceImpl
import app.guest.event.query.EventQueryApi
import app.guest.event.query.EventQueryRepository
import app.core.common.domain.guest.usecases.fetchevents.GuestEventFetcher
import app.core.common.domain.guest.usecases.fetchevents.GuestEventFetcherImpl
import app.core.common.domain.guest.usecases.fetchguests.EventGuestFetcher
import app.core.common.domain.guest.usecases.fetchguests.EventGuestFetcherImpl
import app.guest.event.get.DefaultWeltaNixGetter
import app.guest.event.get.WeltaNixGetter
import app.guest.group.get.DefaultGuestGroupGetter
import app.guest.group.get.GuestGroupGetter
import app.guest.group.GroupSourceImpl
import app.guest.group.GuestGroupMarker
import app.guest.group2.GuestGroupGateway
import app.guest.group2.GuestGroupSource
import n.a.a.d.a.d.guestconfirm.GuestConfirmer
import n.a.a.d.a.d.guestconfirm.GuestConfirmerImpl
import app.core.common.domain.guest.usecases.guestevent.GuestEventRepositoryAlt
import n.a.a.d.a.d.weltanix.WeltaNixSource
import n.a.a.d.a.d.guestform.GuestFormRepository
import n.a.a.d.a.d.guestform.GuestFormSource
import guest.home.GuestListRepositoryImpl
import guest.home.GuestListSource
import app.core.common.domain.guest.usecases.guestrsvp.GuestRsvpSource
import app.guest.rsvp2.RsvpGateway
import app.guest.tables.GuestTableReader
import app.guest.tables.GuestTableRepository
import app.weltanix.ignore.WeltaNixIgnorer
import app.weltanix.ignore.GuestIgnoreUseCase
import guest.invitation2.GuestImageUploader
import guest.invitation2.GuestImageUploaderImpl
import app.guest.invitations.fetch.InvitationInfoFetcher
import app.guest.invitations.fetch.InvitationInfoFetcherImpl
import app.guest.invitation.InvitationMessageSender
import app.core.common.domain.guest.usecases.invitationmessage.InvitationMessageSenderImpl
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
import app.core.common.domain.guest.usecases.movesource.GuestMoveSource
import app.core.common.domain.guest.usecases.movesource.GuestMoveSourceImpl
import app.core.common.domain.guest.usecases.movetomenu.MoveGuestToMenuUseCase
import app.core.common.domain.guest.usecases.movetomenu.MoveGuestToMenuUseCaseImpl
import app.guest.pending.ElriNiaGateway
import app.guest.pending.ElriNiaSource
import app.guest.move.ranged.RangedGuestMover
import app.guest.move.ranged.RangedGuestMoverImpl
import app.guest.event2.EventReadRepository
import app.guest.event2.EventReader
import app.guest.event.remove.GuestRemovalApi
import app.guest.event.remove.GuestRemovalRepository
import app.weltanix.remove.WeltaNixRemoveUseCase
import app.weltanix.remove.WeltaNixRemover
import app.core.common.domain.guest.usecases.rsvp.RsvpSource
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
import app.weltanix.update.WeltaNixUpdateUseCase
import app.weltanix.update.WeltaNixUpdater
import n.a.a.d.a.d.website.WebsiteInfoRepository
import n.a.a.d.a.d.website.WebsiteInfoSource
import app.net.convert.Availability
import net.wellavik.core.domain.guest.usecases.importguest.ImportGuestUseCase
import net.wellavik.core.domain.guest.usecases.importguest.ImportGuestUseCaseImpl
import net.wellavik.core.domain.guest.usecases.saveguest.SaveGuestUseCase
import net.wellavik.core.domain.guest.usecases.saveguest.SaveGuestUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * DI module for guest feature
 */
class GuestModule(
    private val name: String,
    private val availability: Availability
) : (Module) -> Unit {

    /**
     * Registers every guest definition into the module passed in, so the caller chooses which Koin
     * module holds them. Nothing is built here: each lambda runs only when its type is requested,
     * so the order of the declarations below does not matter.
     */
    override fun invoke(module: Module) {
        with(module) {
            /**
             * remote data source
             */
            single {
                // This is a single, so the whole container shares one remote data source.
                // `availability` comes from this class's constructor rather than from Koin, so
                // every resolution uses the value fixed when the module was created. `bind` also
                // registers it under GuestRemoteApi, and requests for that interface return this
                // same instance.
                GuestRemoteDataSource(
                    httpClient = get(),
                    toolsApiUrl = name,
                    networkManager = availability
                )
            } bind GuestRemoteApi::class

            /**
             * remote repository
             */
            single {
                // This is a single, so every consumer of GuestRepository shares one instance and
                // whatever state it keeps.
                RemoteGuestRepository(
                    remoteDataSource = get()
                )
            } bind GuestRepository::class

            // repository part

            single {
                // The repositories from here through the invitation repository are singles. Every
                // factory below that asks for one of these interfaces receives the same instance
                // on each resolution.
                GuestEventRepositoryImpl(
                    remoteDataSource = get()
                )
            } bind GuestEventRepository::class

            single {
                GuestGroupRepository(
                    remoteDataSource = get()
                )
            } bind GroupRepository::class

            single {
                WeddingRepository(
                    accountRepository = get()
                )
            } bind GuestRsvpRepository::class

            single {
                GuestInvitationRepository(
                    remoteDataSource = get()
                )
            } bind InvitationRepository::class

            /**
             * Guest list repository
             */
            factory {
                // From here on the definitions are factories, so each get() builds a new object.
                // Any factory dependencies are rebuilt with it, while single dependencies remain
                // the shared instances declared above.
                GuestListRepositoryImpl(
                    repository = get()
                )
            } bind GuestListSource::class

            factory {
                // Each get() resolves by the constructor parameter's type. If any of the five
                // types has no definition in the container, resolution throws when this gateway is
                // requested, not when the module is loaded.
                GuestEventGatewayImpl(
                    repository = get(),
                    eventsSource = get(),
                    tables = get(),
                    menuItems = get(),
                    eventTableRepository = get()
                )
            } bind WeltaNixGateway::class

            factory {
                GuestEventFetcherImpl(
                    repository = get()
                )
            } bind GuestEventFetcher::class

            factory {
                DefaultWeltaNixAdder(
                    repository = get(),
                    guestRepository = get(),
                    eventTableRepository = get()
                )
            } bind GuestEventAdder::class

            factory {
                WeltaNixUpdateUseCase(
                    repository = get(),
                    guestGateway = get()
                )
            } bind WeltaNixUpdater::class

            // Event data source

            factory {
                EventDataSourceImpl(
                    remoteDataSource = get()
                )
            } bind EventDataSource::class

            factory {
                EventQueryRepository(
                    dataSource = get()
                )
            } bind EventQueryApi::class

            factory {
                WeltaNixDeleteUseCase(
                    repository = get(),
                    tableMover = get()
                )
            } bind WeltaNixDeleter::class

            factory {
                EventDeleteRepository(
                    remoteDataSource = get()
                )
            } bind EventDeleter::class

            factory {
                GuestEventRepositoryAlt(
                    remoteDataSource = get()
                )
            } bind WeltaNixSource::class

            factory {
                GuestFormRepository(
                    remoteDataSource = get()
                )
            } bind GuestFormSource::class

            factory {
                SaveGuestUseCaseImpl()
            } bind SaveGuestUseCase::class

            factory {
                GuestDeleteRepository(
                    remoteDataSource = get()
                )
            } bind GuestDeleter::class

            factory {
                GuestMoverImpl(
                    tableMover = get(),
                    repository = get()
                )
            } bind GuestMover::class

            factory {
                GroupSourceImpl(
                    repository = get()
                )
            } bind GuestGroupMarker::class

            // This has four dependencies resolved on every request. Because this is a factory,
            // each caller gets a fresh getter and fresh instances of any factory-scoped
            // dependencies.
            factory {
                DefaultGuestGroupGetter(
                    groupMarker = get(),
                    repository = get(),
                    eventGateway = get(),
                    eventRepository = get()
                )
            } bind GuestGroupGetter::class

            // This depends on the group marker defined just above, which is also a factory, so
            // each mover gets its own GroupSourceImpl.
            factory {
                GroupMoverImpl(
                    groupMarker = get(),
                    tableMover = get(),
                    repository = get(),
                    eventRepository = get()
                )
            } bind GroupMover::class

            factory {
                GuestGroupGateway(
                    groupSource = get(),
                    repository = get()
                )
            } bind GuestGroupSource::class

            factory {
                EventGuestAdderImpl(
                    eventRepository = get(),
                    tableRepository = get(),
                    handleResponse = get(),
                )
            } bind EventGuestAdder::class

            factory {
                GuestMoveSourceImpl(
                    guestGateway = get(),
                    weltaNixRepository = get()
                )
            } bind GuestMoveSource::class

            factory {
                TableSourceImpl(
                    repository = get()
                )
            } bind TableSource::class

            factory {
                WeltaNixRemoveUseCase(
                    repository = get(),
                    tableMover = get()
                )
            } bind WeltaNixRemover::class

            // Table data source

            factory {
                TableDataSourceImpl(
                    remoteDataSource = get()
                )
            } bind TableDataSource::class

            factory {
                TableQueryRepository(
                    dataSource = get()
                )
            } bind TableQueryApi::class

            factory {
                ImportGuestUseCaseImpl(
                    guestRepository = get(),
                    eventRepository = get(),
                    tableRepository = get()
                )
            } bind ImportGuestUseCase::class

            factory {
                EventAnalyticsGatewayImpl(
                    guestRepository = get()
                )
            } bind EventAnalyticsGateway::class

            factory {
                EventSourceImpl(
                    repository = get()
                )
            } bind EventSource::class

            factory {
                EventGuestFetcherImpl(
                    repository = get()
                )
            } bind EventGuestFetcher::class

            factory {
                MoveGuestsRepository(
                    remoteDataSource = get(),
                    eventRepository = get()
                )
            } bind MoveGuestsApi::class

            factory {
                RangedGuestMoverImpl(
                    moveGuests = get()
                )
            } bind RangedGuestMover::class

            factory {
                MoveGuestToMenuUseCaseImpl(
                    guestRepository = get()
                )
            } bind MoveGuestToMenuUseCase::class

            factory {
                EventListSourceImpl(
                    guestRepository = get()
                )
            } bind EventListSource::class

            factory {
                MenuItemSourceImpl(
                    weltaNixRepository = get()
                )
            } bind MenuItemSource::class

            factory {
                GuestTableRepository(
                    remoteDataSource = get()
                )
            } bind GuestTableReader::class

            factory {
                ElriNiaGateway(
                    repository = get()
                )
            } bind ElriNiaSource::class

            factory {
                GuestConfirmerImpl(
                    rsvpRepository = get(),
                    guestRepository = get(),
                    confirmationChecker = get(),
                    invitationRepository = get()
                )
            } bind GuestConfirmer::class

            factory {
                GuestIgnoreUseCase(
                    guestRepository = get()
                )
            } bind WeltaNixIgnorer::class

            factory {
                GuestSearchImpl(
                    repository = get()
                )
            } bind GuestSearcher::class

            // It takes no dependencies, so a request only allocates a new converter.
            factory { GuestRepositoryConverter() } bind GuestConverterContract::class

            factory {
                GuestUnlinkerImpl(
                    weddingRepository = get(),
                    guestGateway = get()
                )
            } bind GuestUnlinker::class

            factory {
                GuestRemovalRepository(
                    remoteDataSource = get()
                )
            } bind GuestRemovalApi::class

            factory {
                EditGuestStatusForEventUseCaseImpl(
                    guestGateway = get()
                )
            } bind EditGuestStatusForEventUseCase::class

            factory {
                DefaultWeltaNixGetter(
                    guestRepository = get(),
                    eventRepository = get()
                )
            } bind WeltaNixGetter::class

            factory {
                EventReadRepository(
                    remoteDataSource = get()
                )
            } bind EventReader::class

            factory {
                RsvpSourceImpl(
                    guestRepository = get()
                )
            } bind RsvpSource::class

            factory {
                InvitationInfoFetcherImpl(
                    guestRepository = get()
                )
            } bind InvitationInfoFetcher::class

            factory {
                InvitationTemplateRepositoryImpl(
                    guestInvitationRepository = get()
                )
            } bind InvitationTemplateRepository::class

            factory {
                // getOrNull() lets this gateway be created even when no definition exists for
                // authGateway's type. In that case it receives null instead of failing the whole
                // resolution.
                RsvpGateway(
                    rsvpDataSource = get(),
                    guestRepository = get(),
                    authGateway = getOrNull()
                )
            } bind GuestRsvpSource::class

            factory {
                InvitationSenderImpl()
            } bind InvitationSender::class

            factory {
                WebsiteInfoRepository(
                    repository = get()
                )
            } bind WebsiteInfoSource::class

            factory {
                RsvpDataSourceImpl(
                    repository = get()
                )
            } bind RsvpDataSource::class

            factory {
                ConfirmationCheckerImpl()
            } bind ConfirmationChecker::class

            factory {
                // `context` is resolved from the container like any other dependency, so a
                // matching definition must be registered before this sender is requested, or get()
                // throws.
                InvitationMessageSenderImpl(
                    context = get(),
                    guestRepository = get(),
                    invitationGateway = get(),
                )
            } bind InvitationMessageSender::class

            factory {
                GuestImageUploaderImpl(
                    guestRepository = get(),
                    invitationGateway = get(),
                )
            } bind GuestImageUploader::class
        }
    }
}
