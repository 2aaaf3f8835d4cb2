/*
 * View-model contract that publishes one-shot view states and lets a screen show, rename, remove
 * or reset an entity.
 */
package app.entities.events

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import app.events.model.ConsumableEvent
import net.wellavik.libraries.base.classes.ViewState

interface EntityViewModel : Refreshable {

    val state: LiveData<ConsumableEvent<ViewState>>

    fun showEntity(entityId: Int, entityName: String)
    /**
     * Counts characters only, so "Bob" (3) passes and "Al" (2) fails.
     */
    fun isNameValid(entityName: String): Boolean = entityName.length >= 3
    fun renameEntity(newName: String?)
    fun removeEntity(entityId: Int)
    fun reset()
}
