package searcher.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.modules.common.features.searcher.model.SearcherItem
import app.core.modules.common.features.searcher.model.state.SearcherResult
import net.wellavik.libraries.base.classes.ViewState

/**
 * Keeps the items the searcher was opened with, in their order, and finds those whose title
 * contains the text, ignoring case.
 */
class SearcherItems(private val items: List<Any>) : ViewModel(), SearcherViewModel {

    override val viewState = MutableLiveData<ViewState>()

    override fun search(text: String) {
        val matches = items.filterIsInstance<SearcherItem>().filter { it.title.contains(text.trim(), ignoreCase = true) }
        viewState.value = ViewState.Content(SearcherResult(matches))
    }
}
