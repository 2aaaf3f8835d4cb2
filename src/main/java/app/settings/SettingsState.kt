package app.settings

import app.events.model.ConsumableEvent
import d.r.o_2

object SettingsState {

    /**
     * Created on first read of state; lazy's default locking keeps concurrent first reads on one
     * shared holder.
     */
    private val stateLazy = lazy { o_2<ConsumableEvent<String>>() }

    val state: o_2<ConsumableEvent<String>> get() = stateLazy.value
}
