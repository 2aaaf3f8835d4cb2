package vendorsearch.contract

import androidx.lifecycle.LiveData
import app.events.model.ConsumableEvent
import io.reactivex.subjects.PublishSubject
import net.wellavik.planner.features.vendor_search.models.SearchVendorItem
import net.wellavik.planner.features.vendor_search.models.VendorSearchCategory

/**
 * The vendor search dialog's view model (VendorSearchPresenter, registered in Koin under this type):
 * search a category's vendors by name as the user types, pick one, mark it hired and add it to the team.
 * The names are the dialog's; what each one holds is said beside it.
 */
interface VendorSearchContract {
    /** The name of the picked vendor (the input shows it, the add button names it). */
    val title: LiveData<String>

    /** The search results, followed by one empty item (the "not found" footer). */
    val vendors: LiveData<List<SearchVendorItem>>

    /** Posted when the dialog is done (closed, sent to the directory, footer used, vendor added): dismiss it. */
    val errorEvents: LiveData<ConsumableEvent<Boolean>>

    /** Posted by clear(): empty the input. */
    val closeEvents: LiveData<ConsumableEvent<Boolean>>

    /** Whether the picked vendor is added as hired (the check box). */
    val isLoading: LiveData<Boolean>

    /** Whether a vendor has been picked (the hired/add panel shows). */
    val isFiltered: LiveData<Boolean>

    /** Whether a search request is under way (the progress in the input). */
    val isEmpty: LiveData<Boolean>

    /** The results list's visibility (a View constant): gone with no text or once a vendor is picked. */
    val totalCount: LiveData<Int>

    /** The "still looking" section's visibility (a View constant): shown with no text or after a failed search. */
    val resultCount: LiveData<Int>

    /** The input's text, as typed; searches run 400 ms after the last change. */
    val searchQuery: PublishSubject<String>

    /** The category being searched. */
    val selectedCategory: VendorSearchCategory

    fun selectCategory(category: VendorSearchCategory)

    /** Whether picking a vendor offers to add it (title, hired panel, add button). */
    fun setRefreshing(isRefreshing: Boolean)

    /** The footer: hands the search text and the directory link to the submit listener, then finishes. */
    fun refresh()

    /** Flips the hired check. */
    fun loadNextPage()

    fun onVendorSelected(vendor: SearchVendorItem)

    /** Opens the category in the directory (the query listener gets its url), then finishes. */
    fun scrollToTop()

    /** Closes the dialog. */
    fun reset()

    /** Empties the input. */
    fun clear()

    /** Adds the picked vendor to the team (hired or not); the text listener gets the page to open. */
    fun retry()

    fun setQueryListener(listener: ((String) -> Unit)?)
    fun setTextListener(listener: ((String) -> Unit)?)
    fun setSearchListener(listener: ((String, String) -> Unit)?)
}
