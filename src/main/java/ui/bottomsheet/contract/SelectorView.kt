/*
 * Contract for a refreshable selector view that exposes its view state as LiveData of
 * ConsumableEvent and accepts a selected index range whose bounds may be null.
 */
package ui.bottomsheet.contract

import androidx.lifecycle.LiveData

import app.common.refresh.Refreshable
import app.events.model.ConsumableEvent

import net.wellavik.libraries.base.classes.ViewState

interface SelectorView : Refreshable {
    val viewState: LiveData<ConsumableEvent<ViewState>>
    fun setSelectedRange(startIndex: Int?, endIndex: Int?)
}
