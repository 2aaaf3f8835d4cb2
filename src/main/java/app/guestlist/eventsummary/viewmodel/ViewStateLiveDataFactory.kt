/*
 * Gives the lazy viewState property a new, empty MutableLiveData, so it holds no value at first.
 */
package app.guestlist.eventsummary.viewmodel

import androidx.lifecycle.MutableLiveData
import net.wellavik.libraries.base.classes.ViewState

internal object ViewStateLiveDataFactory : Function0<MutableLiveData<ViewState>> {
    override fun invoke(): MutableLiveData<ViewState> = MutableLiveData()
}
