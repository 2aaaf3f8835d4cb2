/*
 * Converts network search-vendor data into entities with no null fields, putting a default in
 * place of each missing value. The top-level mapper hands each category and item to its own
 * toEntity overload, so a change to either nested shape only touches that overload.
 */
package n.a.e.c.searchvendor

import n.a.e.b.tracking.toEntity
import net.wellavik.data.network.models.homescreen.SearchedVendorCategoryData
import net.wellavik.data.network.models.homescreen.SearchedVendorData
import net.wellavik.data.network.models.homescreen.SearchedVendorItemData

fun SearchedVendorData.toEntity(): SearchedVendorEntity {
    // A null response still yields an entity, with empty title, empty action URL and empty lists,
    // instead of throwing.
    val title: String = response?.title ?: ""
    val actionUrl: String = response?.button?.url ?: ""
    val categories: List<SearchedVendorCategoryEntity> = response?.categories?.map { it.toEntity() } ?: arrayListOf()
    val items: List<SearchedVendorItemEntity> = response?.items?.map { it.toEntity() } ?: arrayListOf()
    return SearchedVendorEntity(
        title = title,
        actionUrl = actionUrl,
        categories = categories,
        items = items
    )
}

/**
 * The source field categId becomes categoryId; each missing string becomes empty.
 */
fun SearchedVendorCategoryData.toEntity(): SearchedVendorCategoryEntity = SearchedVendorCategoryEntity(
    title = this.title ?: "",
    thumbId = this.thumbId ?: "",
    categoryId = this.categId ?: "",
    categoryIcon = this.categoryIcon ?: "",
    categoryURL = this.categoryURL ?: "",
    categoryURLTools = this.categoryURLTools ?: ""
)

/**
 * The source field image becomes imageUrl, and a missing review count becomes 0. trackingParams
 * stays null when absent and is otherwise converted by the tracking toEntity.
 */
fun SearchedVendorItemData.toEntity(): SearchedVendorItemEntity = SearchedVendorItemEntity(
    title = this.title ?: "",
    imageUrl = this.image ?: "",
    url = this.url ?: "",
    label = this.label ?: "",
    isMatch = this.isMatch ?: false,
    // -1 marks a missing rating
    rating = this.rating ?: -1f,
    numReviews = this.numReviews ?: 0,
    saved = this.saved ?: false,
    trackingParams = this.trackingParams?.toEntity()
)
