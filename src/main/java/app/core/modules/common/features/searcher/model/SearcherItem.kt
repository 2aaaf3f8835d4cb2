package app.core.modules.common.features.searcher.model

/**
 * One entry of the searcher: the title searched by, and the two values a pick hands back, e.g. a
 * guest's parent id (none for a main guest) and its own id.
 */
data class SearcherItem(
    val id: Int?,
    val position: Int,
    val title: String
)
