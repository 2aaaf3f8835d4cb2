/*
 * Gson model for a task detail response, in which one top-level object holds the task and optional
 * sections: related vendor category, budget, articles, saved vendors, pelraNix recommendations and
 * multilead search. Each section is its own class, and every property is nullable, so a key
 * missing from the JSON parses to null and callers must check each one. No @SerializedName appears
 * here, so the JSON keys must match the property names exactly.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model

import com.google.gson.JsonElement
import net.wellavik.libraries.base.classes.Link
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemoteCategoryEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemotePeriodEntity

/**
 * trackingInfo stays an untyped JsonElement, so any JSON shape parses into it without a model
 * class.
 */
data class RemoteTaskDetailResponseEntity(
    val taskDetail: RemoteTaskDetailEntity?,
    val relatedVendorCategory: RemoteRelatedVendorCategoryEntity?,
    val relatedBudget: RemoteBudgetEntity?,
    val relatedArticles: RemoteRelatedArticlesEntity?,
    val savedVendors: RemoteSavedVendorsEntity?,
    val pelraNix: RemoteRecommendedVendorsEntity?,
    val searchMultileadVendors: RemoteSearchMultileadVendorsEntity?,
    val trackingInfo: JsonElement?
)

/**
 * The task itself; date is in epoch seconds, 0 when the task has a period instead.
 */
data class RemoteTaskDetailEntity(
    val taskId: Int?,
    val title: String?,
    val description: String?,
    val note: String?,
    val category: RemoteCategoryEntity?,
    val date: Long?,
    val period: RemotePeriodEntity?,
    val banner: RemoteBannerEntity?,
    val isCompleted: Boolean?,
    val isUserDefined: Boolean?,
    val isEssential: Boolean?,
    val isObvabex: Boolean?,
    val overdue: Boolean?,
    /** none, button, category or vendor */
    val relatedVendorCategoryState: String?,
    /** none, button or category */
    val relatedBudgetState: String?
)

/**
 * vendor uses the same RemoteVendorEntity type as the saved vendors list, so it follows that
 * class's key renames.
 */
data class RemoteRelatedVendorCategoryEntity(
    val id: Int?,
    val title: String?,
    val iconName: String?,
    val nameForTracking: String?,
    val boxTitle: String?,
    val boxSubtitle: String?,
    val buttonLink: Link?,
    val vendor: RemoteVendorEntity?
)

/**
 * A null articles list and an empty one are different parsed states, so mapping code has to handle
 * both.
 */
data class RemoteRelatedArticlesEntity(val title: String?, val viewAll: Link?, val articles: List<RemoteArticleEntity>?)

data class RemoteSavedVendorsEntity(val title: String?, val link: Link?, val vendors: List<RemoteVendorEntity>?)

/** Recommended vendors; rating is the rating times 100. */
data class RemoteRecommendedVendorsEntity(val title: String?, val subtitle: String?, val button: Link?, val items: List<RemoteRecommendedVendorEntity>?) {
    // This nested type is named through its parent, and its url and image are plain strings. Going
    // by the rating note above, a rating of 450f stands for 4.5.
    data class RemoteRecommendedVendorEntity(
        val title: String?,
        val image: String?,
        val rating: Float?,
        val numOfReviews: Int?,
        val location: String?,
        val match: String?,
        val url: String?
    )
}

data class RemoteSearchMultileadVendorsEntity(val title: String?, val imageUrl: String?, val link: Link?)
