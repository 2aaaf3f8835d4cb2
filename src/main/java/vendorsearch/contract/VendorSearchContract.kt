/*
 * Declares the observable state and the commands a vendor search screen uses. The screen reads
 * LiveData fields for title, results, counts and flags, and calls the functions for paging,
 * refresh, category choice and selection.
 */
package vendorsearch.contract

import androidx.lifecycle.LiveData
import app.events.model.ConsumableEvent
import io.reactivex.subjects.PublishSubject
import net.wellavik.planner.features.vendor_search.models.SearchVendorItem
import net.wellavik.planner.features.vendor_search.models.VendorSearchCategory

interface VendorSearchContract {
    val title: LiveData<String>

    val vendors: LiveData<List<SearchVendorItem>>
    /**
     * Error and close signals come wrapped in ConsumableEvent, while the other state fields carry
     * plain values.
     */
    val errorEvents: LiveData<ConsumableEvent<Boolean>>
    val closeEvents: LiveData<ConsumableEvent<Boolean>>
    val isLoading: LiveData<Boolean>
    val isFiltered: LiveData<Boolean>
    val isEmpty: LiveData<Boolean>
    val totalCount: LiveData<Int>
    val resultCount: LiveData<Int>

    /** Every change of the search text; the presenter searches once the text rests for 400 ms. */
    val searchQuery: PublishSubject<String>

    fun selectCategory(category: VendorSearchCategory)
    /**
     * Holds the category last chosen through selectCategory.
     */
    val selectedCategory: VendorSearchCategory
    fun setRefreshing(isRefreshing: Boolean)
    fun refresh()
    fun loadNextPage()
    fun onVendorSelected(vendor: SearchVendorItem)

    fun scrollToTop()
    fun reset()
    fun clear()
    fun retry()

    fun setQueryListener(listener: ((String) -> Unit)?)
    fun setTextListener(listener: ((String) -> Unit)?)
    /**
     * Each setter takes a nullable function, and the search listener receives two strings.
     */
    fun setSearchListener(listener: ((String, String) -> Unit)?)
}
