package app.rsvp.sendlink.presentation

import app.guest.event2.EventReader
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.tracking.TrackInWebUseCase
import d.r.t_2
import i.b.g0.a
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.planner.multi.guestlist.presentation.fragments.sendlink.model.SendLinkResponse

class SendLinkTrackingPresenter(private val getTrackingInfoForShareScreenUC: EventReader,
                                private val trackInWebUC: TrackInWebUseCase)
    : t_2(), SendLinkTracking, ObservableHost by ObservableHostImpl() {

    /**
     * Set to false after the first successful response. Later calls still read the event but never
     * track again for this presenter instance.
     */
    private var trackingEnabled = true

    override fun trackSendLink() {
        getTrackingInfoForShareScreenUC.readEvent(SendLinkResponse::class)
                .n { i.b.t_2.k(Failure(ErrorResponse.Unexpected(it))) }
                .t(ioScheduler)
                .h { result ->
                    // Only the first successful response is tracked
                    if (result is Success && trackingEnabled) {
                        // Failures are not tracked and leave the flag set, so a later call can
                        // still track.
                        trackInWebUC(result.value.trackingInfo)
                        trackingEnabled = false
                    }
                }
                .m(mainScheduler)
                .p()
                .a(disposables)
    }

}
