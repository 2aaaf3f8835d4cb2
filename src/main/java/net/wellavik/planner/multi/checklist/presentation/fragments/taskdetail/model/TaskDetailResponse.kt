/*
 * Holds the task detail payload, which the Detail state carries to the screen. Each section is a
 * nested class that pairs its heading text with a Link for its action. The vendor, budget and
 * article types come from the shared models. trackingInfo stays as raw JSON and is not given a
 * typed shape.
 */
package net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model

import androidx.annotation.Keep
import com.google.gson.JsonElement
import net.wellavik.libraries.base.classes.Link
import net.wellavik.planner.multi.checklist.presentation.commons.models.Article
import net.wellavik.planner.multi.checklist.presentation.commons.models.Budget
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskDetail
import net.wellavik.planner.multi.checklist.presentation.commons.models.vendors.RecommendedVendor
import net.wellavik.planner.multi.checklist.presentation.commons.models.vendors.Vendor

/**
 * Everything the task detail screen shows; the sections the task lacks come with empty lists and
 * texts.
 */
@Keep
data class TaskDetailResponse(
    val taskDetail: TaskDetail,
    val relatedVendorCategory: RelatedVendorCategory,
    val relatedBudget: Budget,
    val relatedArticles: RelatedArticles,
    val savedVendors: SavedVendors,
    val pelraNix: RecommendedVendors,
    val searchMultileadVendors: SearchMultileadVendors,
    val trackingInfo: JsonElement?
) {
    /**
     * The vendor category linked to the task. It holds one Vendor, not a list, plus the box texts
     * and button link shown for it. nameForTracking is kept separate from the visible title.
     */
    @Keep
    data class RelatedVendorCategory(
        val id: Int,
        val title: String,
        val iconName: String,
        val nameForTracking: String,
        val boxTitle: String,
        val boxSubtitle: String,
        val buttonLink: Link,
        val vendor: Vendor
    )

    /**
     * The articles section, with its view-all Link.
     */
    @Keep
    data class RelatedArticles(val title: String, val viewAll: Link, val articles: List<Article>)

    /**
     * The saved vendors section, headed by its own Link.
     */
    @Keep
    data class SavedVendors(val title: String, val link: Link, val vendors: List<Vendor>)

    /** Recommended vendors. */
    @Keep
    data class RecommendedVendors(val title: String, val subtitle: String, val button: Link, val items: List<RecommendedVendor>)

    /**
     * A single entry, not a list: a title, an image URL and the link it opens.
     */
    @Keep
    data class SearchMultileadVendors(val title: String, val imageUrl: String, val link: Link)
}
