/*
 * Factory helpers for the special offer dialog. obtainViewModel fetches the SharedViewModel scoped
 * to the activity, so the dialog and its host share one instance. createViewModel builds a
 * SpecialOfferViewModel from its three dependencies.
 */
package homescreen.specialoffer.dialog

import android.app.Application
import androidx.lifecycle.ViewModelProviders
import app.deals.repository2.SingleDealRepository
import app.ui.base.SharedViewModel
import app.tracking.AnalyticsTracker

class SpecialOfferViewModels {

    companion object Factory {

        @JvmStatic
        fun obtainViewModel(target: SpecialOfferDialogFragment): SharedViewModel {
            // The fragment must be attached to an activity, otherwise the !! throws.
            val activity = target.activity!!
            return ViewModelProviders.of(activity).get(SharedViewModel::class.java)
        }

        @JvmStatic
        fun createViewModel(
            app: Application, analyticsUtils: AnalyticsTracker, logDealImpression: SingleDealRepository
        ): SpecialOfferViewModel {
            return SpecialOfferViewModel(
                app, analyticsUtils, logDealImpression
            )
        }

    }
}
