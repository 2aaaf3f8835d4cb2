/*
 * Models one provider category as an expandable group whose subcategories are its child items, and
 * also builds empty entries that differ only in their ItemType.
 */
package vendors.categories

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/**
 * categoryTitle and subCategories are handed to ExpandableGroup as its title and items; isExpanded
 * is the only mutable field.
 */
data class ProvidersCategoryItem(
        val id: String?,
        val groupId: String?,
        val sectorId: String?,
        val thumb: String?,
        val categoryTitle: String?,
        val descSector: String?,
        val subCategories: List<ProvidersSubcategoryItem>?,
        val highlighted: Boolean? = false,
        val type: ItemType = ItemType.ITEM,
        var isExpanded: Boolean = false)
    : ExpandableGroup<ProvidersSubcategoryItem>(categoryTitle, subCategories) {

    enum class ItemType {
        TOP_SEARCH_BOX, ITEM, BOTTOM_SEARCH_BOX
    }

    companion object {
        /**
         * Builds an entry with empty strings, null subcategories, not highlighted and collapsed,
         * so only the type tells entries apart.
         */
        fun createDefault(type: ItemType) : ProvidersCategoryItem = ProvidersCategoryItem("", "", "", "", "", "", null, false, type, false)
    }
}
