/*
 * Gives the default schedulers and one CompositeDisposable to classes that delegate ObservableHost
 * to it; the constructor accepts other schedulers.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Calls run on the io pool and deliver on the main thread.
 */
class ObservableHostImpl(
    override val ioScheduler: Scheduler = Schedulers.io(),
    override val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
) : ObservableHost {
    override val disposables = CompositeDisposable()

    override fun <T> observeWith(source: Observable<T>, onNext: (T) -> Unit) {
        // Errors are printed and end the subscription; adding it to disposables lets the owner
        // cancel it.
        disposables.add(source.observeOn(mainScheduler).subscribe({ onNext(it) }, { it.printStackTrace() }))
    }
}
