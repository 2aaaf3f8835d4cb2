/*
 * Pairs a title with the list of discussion types offered under it.
 */
package net.wellavik.launcher.presentation.community.creatediscussion.model

data class DiscussionTypeSelector(
    val title: String,
    val items: List<DiscussionType>
)
