/*
 * Turns network error and category models into ErrorInfo, ProvidersCategoryItem and
 * ProvidersSubcategoryItem; mapError and mapCategory only delegate to the matching to-functions.
 */
package vendors.categories

import net.wellavik.data.network.models.vendors.ProvidersCategory
import net.wellavik.datalegacy.api.responses.base.ErrorResponse

fun mapError(response: ErrorResponse?): ErrorInfo? {
    return toErrorInfo(response)
}

fun mapCategory(category: ProvidersCategory): ProvidersCategoryItem {
    return toCategoryItem(category)
}

fun toErrorInfo(response: ErrorResponse?): ErrorInfo? {
    return response?.let { ErrorInfo(code = it.code, message = it.message) }
}

/**
 * highlighted, type and isExpanded keep their defaults (false, ITEM, collapsed); subcategories are
 * mapped one level deep with toSubcategoryItem, and a null list stays null.
 */
fun toCategoryItem(category: ProvidersCategory): ProvidersCategoryItem {
    return ProvidersCategoryItem(
            id = category.id,
            groupId = category.groupId,
            sectorId = category.sectorId,
            thumb = category.thumb,
            categoryTitle = category.title,
            descSector = category.descSector,
            subCategories = category.subCategories?.map { subCategory -> toSubcategoryItem(subCategory) })
}

/**
 * Subcategories reuse the ProvidersCategory model; only groupId, sectorId, title and highlighted
 * are kept.
 */
fun toSubcategoryItem(category: ProvidersCategory): ProvidersSubcategoryItem {
    return ProvidersSubcategoryItem(
            groupId = category.groupId,
            sectorId = category.sectorId,
            categoryTitle = category.title,
            highlighted = category.highlighted)
}
