/*
 * Contract for the checklist card view model: get loads the card, updateItem completes one item,
 * and itemsState carries each update's outcome.
 */
package net.wellavik.checklist.card.viewmodel

import androidx.lifecycle.MutableLiveData
import checklist.entity.ChecklistEntity
import checklist.entity.ChecklistItemEntity
import app.cards.select.state.CardViewModel
import app.ui.base.SingleEvent

interface CheckListCardViewModel : CardViewModel<ChecklistEntity> {
    val itemsState: MutableLiveData<SingleEvent<ChecklistItemEntity>>
    fun get()
    fun updateItem(item: ChecklistItemEntity)
}
