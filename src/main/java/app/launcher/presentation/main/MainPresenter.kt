package app.launcher.presentation.main

import android.content.Context
import n.a.h.v.remoteconfig.RemoteConfigManager
import app.review.config.ReviewPolicy
import app.tracking.config.BaseConfig
import app.tracking.AnalyticsTracker
import app.navigation2.NavTabs
import java.util.TimerTask

/**
 * Context, tracker and view are nullable, and the nested task dereferences them with !!, so they
 * must be set before it runs.
 */
internal class MainPresenter {
    private var context: Context? = null
    private var analyticsUtils: AnalyticsTracker? = null
    private var view: MainViewContract? = null

    private class MenuItemsProvider : Function0<List<BaseConfig?>?> {
        override fun invoke(): List<BaseConfig?> {
            return NavTabs.buildTabs()
        }
    }

    private class ReviewStateProvider : Function0<ReviewPolicy?> {
        override fun invoke(): ReviewPolicy {
            // Remote config picks the policy: LongPolicy when happy moments are enabled, otherwise
            // ShortPolicy.
            return if (RemoteConfigManager.isHappyMomentsEnabled()) {
                ReviewPolicy.LongPolicy()
            } else {
                ReviewPolicy.ShortPolicy()
            }
        }
    }

    private class DelayedTrackingTask(
        presenter: MainPresenter,
        category: String,
        action: String,
        label: String
    ) : TimerTask() {
        private val presenter: MainPresenter
        private val category: String
        private val action: String
        private val label: String

        init {
            this.presenter = presenter
            this.category = category
            this.action = action
            this.label = label
        }

        override fun run() {
            // A TimerTask runs on the Timer's thread, so tracking is posted to the UI thread.
            presenter.view!!.getActivity().runOnUiThread { presenter.analyticsUtils!!.trackEventAll(presenter.context, category, action, label) }
        }
    }
}
