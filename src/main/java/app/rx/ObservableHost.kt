package app.rx

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the subscriptions of a presenter or view model and the schedulers its calls run and
 * deliver on.
 */
interface ObservableHost {
    val ioScheduler: Scheduler
    val mainScheduler: Scheduler
    val disposables: CompositeDisposable

    /**
     * Delivers each value of source on the main scheduler until disposables is cleared.
     */
    fun <T> observeWith(source: Observable<T>, onNext: (T) -> Unit)
}
