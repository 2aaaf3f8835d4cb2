/*
 * Converts recommended vendor network data into the entities, filling absent optional values with
 * defaults so the entities hold non-null strings, lists and numbers.
 */
package homescreen.recommended

import n.a.e.b.tracking.toEntity
import net.wellavik.data.network.models.homescreen.RecommendedVendorCategoryData
import net.wellavik.data.network.models.homescreen.RecommendedVendorData
import net.wellavik.data.network.models.homescreen.RecommendedVendorItemData

// Data to Entity

fun RecommendedVendorCategoryData.toEntity() =
    RecommendedVendorCategoryEntity(title, thumbId, categId,
        categoryIcon ?: "",
        categoryURL ?: "",
        categoryURLTools ?: "")

/**
 * A missing response yields an empty title, empty action URL and empty category and item lists
 * rather than failing.
 */
fun RecommendedVendorData.toEntity(): RecommendedVendorEntity {
    val title = this.response?.title ?: ""
    val actionUrl = this.response?.button?.url ?: ""
    val categories = this.response?.categories?.map { it.toEntity() } ?: mutableListOf()
    val items = this.response?.items?.map { it.toEntity() } ?: mutableListOf()
    return RecommendedVendorEntity(title, actionUrl, categories, items)
}

/**
 * A missing rating becomes -1f, keeping it apart from a real zero, while missing review count and
 * saved flag become 0 and false.
 */
fun RecommendedVendorItemData.toEntity() =
    RecommendedVendorItemEntity(title, image, url, label, isMatch, rating ?: -1f, numReviews ?: 0,
        saved ?: false,
        trackingParams?.toEntity())
