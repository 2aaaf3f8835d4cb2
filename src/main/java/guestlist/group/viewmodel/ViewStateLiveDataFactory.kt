package guestlist.group.viewmodel

import app.events.model.ConsumableEvent
import d.r.o_2
import net.wellavik.libraries.base.classes.ViewState

/**
 * Builds a fresh, empty holder on every call; nothing is shared.
 */
object ViewStateLiveDataFactory : () -> o_2<ConsumableEvent<ViewState>> {

  override fun invoke(): o_2<ConsumableEvent<ViewState>> =
    o_2()
}
