package app.ui.base

import android.app.Application
import d.r.a
import i.b.a0.b

abstract class BaseViewModel(application: Application) : a(application) {
    val disposables: b = b()

    override fun x0() {
        // A subclass overriding x0 must call super, or disposables.g() is skipped.
        disposables.g()
    }
}
