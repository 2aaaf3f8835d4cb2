/*
 * Tracks a send-link share at most once per presenter. It reads the share screen's tracking info
 * in the background and forwards it to web tracking. Failures are swallowed into Failure results
 * and ignored.
 */
package app.rsvp.sendlink.presentation

import app.guest.event2.EventReader
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.tracking.TrackInWebUseCase
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.planner.multi.guestlist.presentation.fragments.sendlink.model.SendLinkResponse

class SendLinkTrackingPresenter(private val getTrackingInfoForShareScreenUC: EventReader,
                                private val trackInWebUC: TrackInWebUseCase)
    : ViewModel(), SendLinkTracking, ObservableHost by ObservableHostImpl() {

    private var trackingEnabled = true

    override fun trackSendLink() {
        getTrackingInfoForShareScreenUC.readEvent(SendLinkResponse::class)
                .onErrorResumeNext { Single.just(Failure(ErrorResponse.Unexpected(it))) }
                .subscribeOn(ioScheduler)
                .doOnSuccess { result ->
                    // Only the first successful response is tracked
                    if (result is Success && synchronized(this) { trackingEnabled.also { trackingEnabled = false } }) {
                        // The synchronized swap returns the old flag and clears it, so the first
                        // Success gets true and later ones get false; a Failure leaves the flag
                        // set.
                        trackInWebUC.track(result.value.trackingInfo)
                    }
                }
                .observeOn(mainScheduler)
                .subscribe()
                .addTo(disposables)
    }

    override fun onCleared() {
        // Clearing cancels pending reads, so tracking may not run if the screen closes first.
        disposables.clear()
        super.onCleared()
    }

}
