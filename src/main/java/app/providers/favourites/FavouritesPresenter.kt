/*
 * Loads the favourites from the directory API and builds the list the grid shows. Both refresh and
 * showEmptyState call loadFavourites. It shows loading, fetches on an IO thread and handles the
 * result on the main thread. A valid response becomes a header item, then the favourites, then a
 * button item, and the view's toolbar and grid are set up after that. Every failure ends in
 * showErrorState, which reports to the view and hides loading.
 */
package app.providers.favourites

import app.common.refresh.Refreshable
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsTracker
import app.ui.base2.TrackingHelper
import app.vendors.list.FavouritesView
import app.vendors.list.ProvidersDetailView
import app.web.config.ConnectionStateProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import net.wellavik.data.network.models.vendors.ProvidersFavourites
import net.wellavik.datalegacy.api.responses.vendors.DirectoryFavouritesResponse
import net.wellavik.launcher.MainApplication
import vendor.directory.DirectoryFavouritesApi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The view may be null; every view callback is then skipped while loading and building still run.
 */
class FavouritesPresenter(private val view: ProvidersDetailView?, analyticsUtils: AnalyticsTracker) : TrackingHelper(analyticsUtils), FavouritesView, Refreshable, ConnectionStateProvider {
    /**
     * Null until the first successful load; each load swaps in a new list instead of changing the
     * old one.
     */
    private var favourites: CopyOnWriteArrayList<ProvidersFavourites.Favourite>? = null

    private fun handleError(throwable: Throwable?) {
        throwable?.printStackTrace()
        val isConnectionError = isConnectionError(throwable)
        // The view gets isConnectionError as it is, while the tracking text gets its negation as
        // the first argument.
        showErrorState(isConnectionError,
                AnalyticsEvent().format(!isConnectionError, "FavouritesPresenter", if (throwable != null) throwable.message else "")
        )
    }

    private fun showErrorState(isConnectionError: Boolean, trackingInfo: String) {
        view?.showError(isConnectionError, trackingInfo)
        view?.hideLoading()
    }

    private fun buildFavourites(sectionTitle: String?, sectionNumber: Int?, button: ProvidersFavourites.Button?, favourites: List<ProvidersFavourites.Favourite>?) {

        // The header and button items are always added, so 3 favourites give 5 items and none
        // gives 2.
        this.favourites = CopyOnWriteArrayList()

        //First item to replace first position on GridView
        val first = ProvidersFavourites.Favourite()
        first.sectionTitle = sectionTitle
        first.sectionNumber = sectionNumber
        this.favourites?.add(first)

        //Remaining items
        if (favourites != null && !favourites.isEmpty()) {
            this.favourites?.addAll(favourites)
        }

        //Last item with the button
        val buttonFavourite = ProvidersFavourites.Favourite()
        buttonFavourite.buttonTitle = button?.title
        buttonFavourite.buttonUrl = button?.url
        this.favourites?.add(buttonFavourite)

        // Runs only after the list is complete, because setupGrid reads getCount for its spans and
        // decoration.
        view?.applyToolbar()
        view?.setupGrid()

        view?.hideLoading()
    }

    override fun getCount(): Int {
        // Includes the header and button items; it is 0 only before the first successful load.
        return favourites?.size ?: 0
    }

    override fun getFavourite(position: Int): ProvidersFavourites.Favourite? {
        // Out-of-range positions give null instead of throwing; with no list, the fallback size 1
        // makes every position above 0 null, and position 0 is null through the safe call.
        return if (position < 0) null
        else if (position > (favourites?.size ?: 1) - 1) null
        else favourites?.get(position)
    }

    override fun openUrl(url: String?) {
        view?.showToast(url)
    }

    private fun loadFavourites() {
        try {
            // Shown before the request, so every later path must hide it; buildFavourites and
            // showErrorState both do.
            view?.showLoading()

            DirectoryFavouritesApi.fetchFavourites(MainApplication.instance)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableSingleObserver<DirectoryFavouritesResponse>() {
                        override fun onSuccess(response: DirectoryFavouritesResponse) {
                            // A response with no error but isValidResponse false still takes the
                            // error path, reported as not a connection error.
                            if (response.error == null && response.isValidResponse) {
                                view?.showContent()
                                buildFavourites(
                                        response.title,
                                        response.totalItems,
                                        response.button,
                                        response.favourites
                                )
                            } else showErrorState(false, "Error: ${response.error}, IsValidResponse: ${response.isValidResponse}")
                        }

                        override fun onError(e: Throwable) {
                            handleError(e)
                        }

                    })
        } catch (throwable: Throwable) {
            // Catches only what is thrown while building and subscribing; failures of the request
            // itself arrive in onError.
            handleError(throwable)
        }
    }

    override fun showEmptyState() {
        loadFavourites()
    }

    override fun refresh() {
        this.loadFavourites()
    }
}
