/*
 * Provides one process-wide String event holder, created on first read of state.
 */
package app.settings

import app.events.model.ConsumableEvent
import androidx.lifecycle.MutableLiveData

object SettingsState {

    private val stateLazy = lazy { MutableLiveData<ConsumableEvent<String>>() }

    val state: MutableLiveData<ConsumableEvent<String>> get() = stateLazy.value
}
