/*
 * Declares what a banner-related screen can ask of its model: task, note, expense, vendor and deal
 * actions, refresh and tracking, and a LiveData viewState for the view to observe.
 */
package app.guestlist.view.contract

import androidx.lifecycle.LiveData
import net.wellavik.libraries.base.classes.ViewState

interface BannerContract {
    fun unlinkExpense()
    fun hasContent(): Boolean
    fun linkVendorCategory(categoryId: Int)
    fun subscribeDeal(dealId: Int)
    fun completeTask()
    fun unlinkVendor()
    fun setStartPosition(taskId: Int)
    fun getTaskId(): Int
    fun deleteTask()
    fun loadTaskDetail()
    fun notifyTaskCompleted()
    fun uncompleteTask()
    fun deleteNote()
    fun linkExpense(budgetId: Int)
    fun addNote(text: String)
    fun trackEvent(label: String)
    fun refresh()
    val viewState: LiveData<ViewState>
    fun loadVendorCategories()
}
