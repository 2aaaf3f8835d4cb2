/*
 * Holds the state of the special offer dialog and turns button clicks into one-shot events for the
 * fragment. The fragment fills firstOffer, secondOffer and viewAllTitle and calls logImpressions.
 * Card taps flip the two selection flags. Accept collects the ids of the selected offers into
 * acceptedOffersEvent. Dismiss, accept and view all each pass a tracking script to
 * AnalyticsTracker before posting their event.
 */
package homescreen.specialoffer.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.deals.repository2.SingleDealRepository
import app.common.state.NullableLiveData
import app.ui.base.SingleEvent
import app.tracking.AnalyticsTracker
import net.wellavik.launcher.presentation.homescreen.model.offer.Offer

class SpecialOfferViewModel(
    app: Application, private val analyticsUtils: AnalyticsTracker, private val logDealImpression: SingleDealRepository
) : AndroidViewModel(app) {

    /**
     * This class never clears it, so each accept adds to the ids from earlier accepts.
     */
    private val selectedOfferIds: MutableList<String> = ArrayList()
    val firstOffer: MutableLiveData<Offer> = MutableLiveData()
    val secondOffer: MutableLiveData<Offer> = MutableLiveData()
    /**
     * Both flags start as false so that onAcceptClicked and onOfferSelected can read them with !!.
     */
    val hasSelectedFirstItem: NullableLiveData<Boolean> = NullableLiveData<Boolean>(false)
    val hasSelectedSecondItem: NullableLiveData<Boolean> = NullableLiveData<Boolean>(false)
    val acceptedOffersEvent: NullableLiveData<SingleEvent<List<String>>> = NullableLiveData()
    val dismissEvent: NullableLiveData<SingleEvent<Boolean>> = NullableLiveData()
    val viewAllTitle: MutableLiveData<String> = MutableLiveData()
    val viewAllEvent: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()
    public fun logImpressions(offers: List<Offer>): Unit {
        // Offers whose id is not a number are skipped
        offers.mapNotNull {
            it.id.toIntOrNull()
        }.forEach {
            // Each check runs without waiting: a success result is dropped and an error is logged.
            logDealImpression.checkDeal(it).subscribe(NoOpBooleanConsumer, ImpressionErrorConsumer)
        }
    }
    public fun onDismissClicked(): Unit {
        analyticsUtils.runScript("ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-no_dialog', 0, 1);")
        // The fragment ignores the Boolean payload and only reacts to the event being handled.
        dismissEvent.value = SingleEvent(true)
    }
    public fun onAcceptClicked(): Unit {
        analyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-special_offers_prompt+i-accept+native', 0, 1);")
        // If a card is selected, its offer must be set or the !! throws. With only the second card
        // selected, the event carries just secondOffer's id.
        val isFirstOffer = hasSelectedFirstItem.value!!

        if (isFirstOffer) {
            val id = firstOffer.value!!.id

            selectedOfferIds.add(id)
        }

        val isSecondOffer = hasSelectedSecondItem.value!!

        if (isSecondOffer) {
            val id2 = secondOffer.value!!.id

            selectedOfferIds.add(id2)
        }

        acceptedOffersEvent.value = SingleEvent(selectedOfferIds)
    }
    public fun onOfferSelected(offerId: String, isFirstItem: Boolean): Unit {
        // Toggles the selection of the first or the second card
        if (isFirstItem) {
            val observableValue = hasSelectedFirstItem

            observableValue.value = !observableValue.value!!
        } else {
            val observableValue2 = hasSelectedSecondItem

            observableValue2.value = !observableValue2.value!!
        }
    }
    public fun onViewAllClicked(): Unit {
        analyticsUtils.runScript("ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-view_dialog', 0, 1);")
        viewAllEvent.value = SingleEvent(true)
    }
}
