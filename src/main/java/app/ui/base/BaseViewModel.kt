package app.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // A subclass overriding onCleared must call super, or disposables.dispose() is skipped.
        disposables.dispose()
    }
}
