/*
 * Supplies a new, empty MutableLiveData; used as the lazy initializer for the presenter's view
 * state.
 */
package app.guestlist.invitation

import androidx.lifecycle.MutableLiveData
import net.wellavik.libraries.base.classes.ViewState

internal object ViewStateFactory: Function0<MutableLiveData<ViewState>>{

    override fun invoke(): MutableLiveData<ViewState> = MutableLiveData()
}
