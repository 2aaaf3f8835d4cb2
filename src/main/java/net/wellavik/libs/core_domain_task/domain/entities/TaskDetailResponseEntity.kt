/*
 * Holds a task's detail page as Gson fills it: the task itself, then optional sections around it
 * (vendor category, budget, articles, saved vendors, pelraNix, multilead vendor search), and
 * tracking data kept as an untyped JsonElement.
 */
package net.wellavik.libs.core_domain_task.domain.entities

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import net.wellavik.libraries.base.classes.Link
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteBudgetEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteRecommendedVendorsEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteSearchMultileadVendorsEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteTaskDetailEntity

/**
 * A task's detail in the app's own field names (the server's are read as alternates).
 */
data class TaskDetailResponseEntity(
    val taskDetail: RemoteTaskDetailEntity?,
    val relatedVendorCategory: RelatedVendorCategoryEntity?,
    val relatedBudget: RemoteBudgetEntity?,
    val relatedArticles: RelatedArticlesEntity?,
    val savedVendors: SavedVendorsEntity?,
    val pelraNix: RemoteRecommendedVendorsEntity?,
    val searchMultileadVendors: RemoteSearchMultileadVendorsEntity?,
    val trackingInfo: JsonElement?
) {
    /**
     * Combines the category's box text and button link with a single VendorEntity.
     */
    data class RelatedVendorCategoryEntity(
        val id: Int?,
        val title: String?,
        val iconName: String?,
        val nameForTracking: String?,
        val boxTitle: String?,
        val boxSubtitle: String?,
        val buttonLink: Link?,
        val vendor: VendorEntity?
    )

    data class RelatedArticlesEntity(val title: String?, val viewAll: Link?, val articles: List<ArticleEntity>?)

    /**
     * VendorEntity is shared with RelatedVendorCategoryEntity, so its alternate names apply in
     * both sections.
     */
    data class SavedVendorsEntity(val title: String?, val link: Link?, val vendors: List<VendorEntity>?)

    /**
     * Gson uses the last value it reads, so when a JSON object holds both spellings of one field,
     * the later one wins.
     */
    data class VendorEntity(
        val id: Int?,
        val name: String?,
        @SerializedName("numOfReviews", alternate = ["reviewsNumber"]) val numOfReviews: Int?,
        val rate: Float?,
        val location: String?,
        @SerializedName("imageUrl", alternate = ["vendorImageURL"]) val imageUrl: String?,
        @SerializedName("url", alternate = ["vendorURL"]) val url: String?
    )

    /**
     * Only imageUrl has an alternate; title, category and link must match their names exactly.
     */
    data class ArticleEntity(
        val title: String?,
        val category: String?,
        @SerializedName("imageUrl", alternate = ["imageURL"]) val imageUrl: String?,
        val link: String?
    )
}
