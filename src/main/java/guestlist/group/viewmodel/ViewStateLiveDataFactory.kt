/*
 * Creates a fresh empty MutableLiveData of view-state events on each call; used as a lazy
 * initializer.
 */
package guestlist.group.viewmodel

import app.events.model.ConsumableEvent
import androidx.lifecycle.MutableLiveData
import net.wellavik.libraries.base.classes.ViewState

object ViewStateLiveDataFactory : () -> MutableLiveData<ConsumableEvent<ViewState>> {

  override fun invoke(): MutableLiveData<ConsumableEvent<ViewState>> =
    MutableLiveData()
}
