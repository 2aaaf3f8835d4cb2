package searcher.viewmodel

import androidx.lifecycle.LiveData
import net.wellavik.libraries.base.classes.ViewState

/**
 * Searches the searcher's items by title; each search publishes the matching items.
 */
interface SearcherViewModel {
    val viewState: LiveData<ViewState>

    fun search(text: String)
}
