/*
 * Gives subclasses a one-shot view-state holder that starts without a value.
 */
package app.ui.base

import app.common.state.NullableLiveData

abstract class StateHolder {

    val viewState: NullableLiveData<SingleEvent<ViewState>> = NullableLiveData()
}
