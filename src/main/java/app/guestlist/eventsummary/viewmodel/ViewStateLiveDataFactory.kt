package app.guestlist.eventsummary.viewmodel

import d.r.o_2
import net.wellavik.libraries.base.classes.ViewState

/**
 * Each call returns a new instance; the lazy viewState calls it once.
 */
internal object ViewStateLiveDataFactory : Function0<o_2<ViewState>> {
    override fun invoke(): o_2<ViewState> = o_2()
}
