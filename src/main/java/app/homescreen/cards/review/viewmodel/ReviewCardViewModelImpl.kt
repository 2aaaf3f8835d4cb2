/*
 * Loads the review card through ReviewRepository and posts the results to LiveData. A success
 * posts the entity to cardEvents and then Idle to state, while a failure posts an Alert to state.
 * Each subscription's dispose is kept and run in onCleared.
 */
package app.homescreen.cards.review.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.domain.homescreen.review.ReviewEntity
import app.review.data.ReviewRepository
import app.ui.base.SingleEvent
import app.ui.base.ViewState

data class ReviewCardViewModelImpl(
    private val reviewUseCase: ReviewRepository
) : ViewModel(), ReviewCardViewModel {

    private val reviewsLiveData by lazy { MutableLiveData<SingleEvent<ReviewEntity>>() }
    /**
     * Starts at Loading, so an observer sees that state before get() completes.
     */
    private val stateLiveData by lazy { MutableLiveData<SingleEvent<ViewState>>().apply { value = SingleEvent(ViewState.Loading) } }

    override val cardEvents: MutableLiveData<SingleEvent<ReviewEntity>>
        get() = reviewsLiveData

    override val state: MutableLiveData<SingleEvent<ViewState>>
        get() = stateLiveData

    private val loadDisposers = mutableListOf<() -> Unit>()

    override fun get() {
        loadDisposers.add(reviewUseCase.load().subscribe({
            cardEvents.postValue(SingleEvent(it))
            state.postValue(SingleEvent(ViewState.Idle))
        }, {
            state.postValue(SingleEvent(ViewState.Alert(null, null)))
        }).let { d -> { d.dispose() } })
    }

    override fun onCleared() {
        loadDisposers.forEach { it() }
        loadDisposers.clear()
        super.onCleared()
    }
}
