package app.core.modules.common.features.searcher.model.state

import app.core.modules.common.features.searcher.model.SearcherItem

/**
 * The items that match the last search.
 */
data class SearcherResult(val items: List<SearcherItem>)
