/*
 * Fetches the directory messages for the vendors screen and turns them into the list the adapter
 * reads through getMessage and getCount. The request runs on the IO scheduler, and its result is
 * handled on the main thread. A valid response with messages replaces the shared messages list
 * with a header row, the received messages and a footer row. Every path ends by hiding the loading
 * indicator through the view. The messages field is null until the first list is built and again
 * after reset.
 */
package n.a.h.d0.vendors.messages

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import app.ui.base2.TrackingHelper
import app.vendors.list.MessagesView
import app.vendors.list.ProvidersListingView
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsTracker
import app.web.config.ConnectionStateProvider
import app.common.refresh.Refreshable
import vendor.directory.DirectoryMessagesApi
import net.wellavik.data.network.models.vendors.ProvidersMessages.Button
import net.wellavik.data.network.models.vendors.ProvidersMessages.Message
import net.wellavik.datalegacy.api.responses.vendors.DirectoryMessagesResponse
import net.wellavik.launcher.MainApplication

class MessagesPresenter(
        private val view: ProvidersListingView?, analyticsUtils: AnalyticsTracker
) : TrackingHelper(analyticsUtils), MessagesView, Refreshable, ConnectionStateProvider {

    private var messages: CopyOnWriteArrayList<Message>? = null

    override fun openUrl(url: String?) {
        view?.navigateTo(url)
    }

    /**
     * Returns null for negative, out-of-range or not-yet-loaded positions. With 3 rows, position 2
     * returns the footer and position 3 returns null.
     */
    override fun getMessage(position: Int): Message? {
        return when {
            position < 0 -> null
            messages == null -> null
            position <= messages!!.size - 1 -> messages!![position]
            else -> null
        }
    }

    override fun getCount(): Int {
        return if (messages != null) messages!!.size else 0
    }

    override fun loadMessages() {
        try {
            // The try block also routes exceptions thrown synchronously while building the request
            // into onError, so the loading state is always ended.
            view?.showLoading()
            DirectoryMessagesApi.fetchMessages(MainApplication.instance)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableSingleObserver<DirectoryMessagesResponse>() {
                        override fun onSuccess(response: DirectoryMessagesResponse) {
                            onResponse(response)
                        }

                        override fun onError(e: Throwable) {
                            this@MessagesPresenter.onError(e)
                        }
                    })
        } catch (e: Throwable) { onError(e) }
    }

    override fun showEmptyState() {
       // The empty state is resolved by fetching again.
       loadMessages()
    }

    private fun onError(e: Throwable?) {
        e?.printStackTrace()
        val show = isConnectionError(e)
        // isConnectionError decides whether the error UI shows. The tracking flag is its inverse,
        // with an empty message when e is null.
        showState(show, AnalyticsEvent().format(!show, TAG, if (e != null) e.message else ""))
    }



    /**
     * Between clearing and the next response, getCount reports 0.
     */
    override fun reset() {
        messages = null
        loadMessages()
    }

    private fun onResponse(response: DirectoryMessagesResponse?) {
        // The list is made visible before the response is checked, even if the check then fails.
        view?.showRecycler()
        // A response is used only when error is null and isValidResponse is true. Anything else,
        // including null, ends in showState(false, ...), which passes the diagnostics to the view
        // with show set to false.
        response.takeIf { it?.error == null && it?.isValidResponse == true }
                ?.apply {
                    // The pending-messages banner is updated from every accepted response, whether
                    // or not it has messages.
                    updatePending(this)
                    when {
                        hasMessages -> buildMessages(this.title, this.button, this.messages)
                        !hasMessages -> showEmpty()
                    }
                } ?: showState(false, "Error: ${response?.error}, " +
                "IsValidResponse: ${response?.isValidResponse}")
    }

    private fun updatePending(response: DirectoryMessagesResponse) {
        view?.showPendingMessages(response.hasPendingMessages, response.pendingMessagesTitle, response.pendingMessagesUrl)
    }

    private fun showState(show: Boolean, trackingInfo: String) {
        // Hides the skeleton before the error call and the loading indicator after it, for both
        // errors and rejected responses.
        view?.hideSkeleton()
        view?.showError(show, trackingInfo)
        view?.hideLoading()
    }

    /**
     * Wraps the received messages in a header row (section title and button) and a footer row
     * (button only). Two messages give 4 rows, with the header at 0 and the footer at 3; null or
     * empty input gives 2 rows.
     */
    private fun buildMessages(title: String?, button: Button?, coupons: List<Message>?) {
        messages = CopyOnWriteArrayList()
        messages?.add(Message().apply {
            sectionTitle = title
            buttonTitle = button?.title
            buttonUrl = button?.url
        })
        if (coupons?.isNotEmpty() == true)
            messages?.addAll(coupons)
        messages?.add(Message().apply {
            buttonTitle = button?.title
            buttonUrl = button?.url
        })
        view?.updateToolbar()
        view?.hideSkeleton()
        view?.notifyAdapter()
        view?.hideLoading()
    }

    private fun showEmpty() {
        view?.updateToolbar()
        // NoMessagesView, the skeleton, serves as the empty-state screen, so no list rows are
        // built.
        view?.showSkeleton()
        view?.hideLoading()
    }

    companion object {
        /**
         * Passed into the tracking string that onError formats.
         */
        private const val TAG = "MessagesPresenter"
    }
}
