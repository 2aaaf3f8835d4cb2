/*
 * Creates a website from the title, slug, domain and optional id set on the view model, and
 * reports progress as ViewState through LiveData. createWebsite publishes Loading and calls the
 * source on the IO scheduler. Back on the main scheduler it publishes Content with the loaded
 * website, or Error with a mapped error. Stream errors are first turned into Failure results, so
 * the subscriber receives only results. Subscriptions go into the shared disposables, which are
 * cleared when the view model is cleared.
 */
package website.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.net.convert.Converter
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import n.a.a.d.a.d.website.WebsiteInfoError.WebsiteBadRequestError
import n.a.a.d.a.d.website.WebsiteInfoError.WebsiteUnexpectedError
import n.a.a.d.a.d.website.WebsiteInfoSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import net.wellavik.core.domain.guest.domain.entities.inputs.WebsiteInfoInput
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingWebsite
import website.result.WebsiteError
import website.result.WebsiteResult

internal class CreateWebsiteViewModel(
  private val createWebsiteUC: WebsiteInfoSource
) : ViewModel(), CreateWebsiteView, Converter, ObservableHost by ObservableHostImpl() {

  override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }

  override var title: String = ""
  override var slug: String = ""
  override var domain: String = ""
  override var websiteId: Long? = null

  override fun createWebsite() {
    publishLoading()
    // A null websiteId is sent as 0L, so a website without an id yet goes out with id 0.
    createWebsiteUC.fetchWebsiteInfo(WebsiteInfoInput(title, slug, websiteId ?: 0L, domain), WeddingWebsite::class)
      .onErrorResumeNext(WebsiteErrorMapper)
      .subscribeOn(ioScheduler)
      .observeOn(mainScheduler)
      .subscribe { result ->
        when (result) {
          is Failure -> publishError(mapError(result.error))
          is Success -> publishContent(WebsiteResult.Loaded(result.value))
        }
      }.addTo(disposables)
  }

  /**
   * Acts as a retry: the empty state simply repeats the create request with the current fields.
   */
  override fun showEmptyState() {
    createWebsite()
  }

  override fun onCleared() {
    super.onCleared()
    // Drops any pending request, so its result never reaches viewState after the view model is
    // gone.
    disposables.clear()
  }

  // Wraps the known use case errors; any other error is passed on unchanged
  private fun mapError(response: ErrorResponse): ErrorResponse =
    when (response) {
      is WebsiteBadRequestError -> WebsiteError.ExceptionError(response)
      is WebsiteUnexpectedError -> WebsiteError.CauseError(response)
      else -> response

    }

  private fun publishLoading() {
    // Assigning value directly requires the main thread; the result path gets there through
    // observeOn(mainScheduler).
    viewState.value = ViewState.Loading
  }

  private fun publishContent(content: WebsiteResult) {
    viewState.value = ViewState.Content(content)
  }

  private fun publishError(response: ErrorResponse) {
    viewState.value = ViewState.Error(response)
  }

  // Turns a stream error into a failed result
  private object WebsiteErrorMapper : Function<Throwable, SingleSource<out Result<WeddingWebsite, ErrorResponse>>> {
    override fun apply(exception: Throwable): SingleSource<out Result<WeddingWebsite, ErrorResponse>> {
      // Any thrown error, whatever its type, becomes ErrorResponse.Unexpected wrapping the
      // exception.
      val error: ErrorResponse = ErrorResponse.Unexpected(exception)
      return Single.just(Failure(error))
    }
  }
}
