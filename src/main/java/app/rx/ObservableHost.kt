package app.rx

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
}
