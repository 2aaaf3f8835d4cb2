/*
 * Converts backend filter entities into expandable groups for the filters screen. Each entity's
 * type string chooses both the group's visual type and how its children are built. Groups other
 * than cities then get an initial label from their selected children. A header group goes first
 * and a browser group last, around the mapped groups. The browser group's title is kept in mapper
 * state, so mapWithBrowserTitle must set it before mapping. Plain map reuses whatever title was
 * set last, which starts out empty.
 */
package app.filters.model

import app.filters.FilterExtendedEntity
import app.filters.FilterExtendedItemEntity
import app.filters.FiltersExtendedEntity
import app.mapper.Mapper
import java.sql.Date
import java.text.DateFormat

class FiltersExpandedMapper : Mapper<FiltersExtendedEntity, FiltersExpanded>()  {
    /**
     * Kept between calls, and only mapWithBrowserTitle changes it.
     */
    private var browserTitle = ""
    fun addBrowserFilter(result: MutableList<FilterExpandedGroup>) {
        result.add(FilterExpandedGroup(browserTitle, FilterExpandedGroup.GroupVisualType.BROWSER))
    }

    private fun addHeaderFilter(result : MutableList<FilterExpandedGroup>) {
        // Inserted at index 0 so it comes before every mapped group, even though it is added after
        // them.
        result.add(0, FilterExpandedGroup("", FilterExpandedGroup.GroupVisualType.HEADER))
    }

    private fun mapFilterType(filterType: String?) : FilterExpandedChild.FilterChildType {
        // A null type or any unknown string maps to NONE, so only faqs, popularPriceRange and
        // capacityRange give a specific child type.
        return when (filterType == null) {
            true -> FilterExpandedChild.FilterChildType.NONE
            else -> {
                when (filterType) {
                    FiltersExpanded.getKeyFaqs() -> FilterExpandedChild.FilterChildType.FAQS
                    FiltersExpanded.getKeyPopularPriceRange() -> FilterExpandedChild.FilterChildType.PRICE
                    FiltersExpanded.getKeyCapacityRange() -> FilterExpandedChild.FilterChildType.CAPACITY
                    else -> FilterExpandedChild.FilterChildType.NONE
                }
            }
        }
    }

    private fun createChildren (group: FilterExpandedGroup, type: String?, filters: List<FilterExtendedItemEntity>?) : List<FilterExpandedChild> {
        val result = arrayListOf<FilterExpandedChild>()
        // The group's type string decides the children. An unknown type returns an empty list,
        // which leaves the group with no rows.
        when (type) {
            FiltersExpanded.getKeyDistance() -> {
                // Distance groups hold a single search-box row and ignore the supplied items.
                result.add(FilterExpandedChild(group, null, null, FilterExpandedChild.FilterChildType.NONE,
                        FilterExpandedChild.FilterChildVisualType.LOCATION_SEARCH_BOX, null, false))
            }
            FiltersExpanded.getKeyAvailability() -> {
                result.add(FilterExpandedChild(group, null, null, FilterExpandedChild.FilterChildType.NONE,
                        FilterExpandedChild.FilterChildVisualType.CALENDAR, null, false))
                // The first row is the calendar itself. Each following row is a date whose title
                // is the locale-formatted date and whose value is the item's title.
                filters?.forEach {
                    // The value is read as seconds, so "86400" becomes 86400000 milliseconds. A
                    // null value leaves both title and extra null, and a non-numeric value makes
                    // toLong throw.
                    val extra = it.value?.toLong()?.times(1000)?.let { Date(it) }
                    result.add(FilterExpandedChild(group, extra?.let { date -> DateFormat.getDateInstance().format(date) }, it.title,
                            FilterExpandedChild.FilterChildType.DATE, FilterExpandedChild.FilterChildVisualType.NONE,
                            extra, it.selected))
                }
            }
            FiltersExpanded.getKeyFaq() -> {
                filters?.forEach {
                    result.add(FilterExpandedChild(group, it.title, it.value, mapFilterType(it.type),
                            FilterExpandedChild.FilterChildVisualType.CHECK_BOX, null, it.selected))
                }
            }
            FiltersExpanded.getKeyCity() -> {
                // A no-results placeholder comes first with a null selection. It shows only while
                // no other row in the group is VISIBLE.
                result.add(FilterExpandedChild(group, null, null, FilterExpandedChild.FilterChildType.NONE,
                        FilterExpandedChild.FilterChildVisualType.NO_RESULTS, null, null, FilterExpandedChild.FilterChildVisibility.VISIBLE_WHEN_EMPTY))
                if (!filters.isNullOrEmpty()) {
                    //The first item is always visible
                    result.add(FilterExpandedChild(group, filters[0].title, filters[0].value, mapFilterType(filters[0].type),
                            FilterExpandedChild.FilterChildVisualType.URL, null, filters[0].selected, FilterExpandedChild.FilterChildVisibility.ALWAYS_VISIBLE))

                    // The remaining cities keep the default VISIBLE state. With items [A, B, C], A
                    // is always visible and B and C follow it.
                    if (filters.size > 1) {
                        (1 until filters.size).forEach {
                            val item = filters[it]
                            result.add(FilterExpandedChild(group, item.title, item.value,
                                    mapFilterType(item.type), FilterExpandedChild.FilterChildVisualType.URL, null, item.selected))
                        }
                    }
                }
            }
            FiltersExpanded.getKeyPrice() -> {
                // Price, capacity and faq groups all become checkbox rows whose child type comes
                // from each item's own type string.
                filters?.forEach {
                    result.add(FilterExpandedChild(group, it.title, it.value, mapFilterType(it.type),
                            FilterExpandedChild.FilterChildVisualType.CHECK_BOX, null, it.selected))
                }
            }
            FiltersExpanded.getKeyCapacity() -> {
                filters?.forEach {
                    result.add(FilterExpandedChild(group, it.title, it.value, mapFilterType(it.type),
                            FilterExpandedChild.FilterChildVisualType.CHECK_BOX, null, it.selected))
                }
            }
            FiltersExpanded.getKeyVenues() -> {
                filters?.forEach {
                    // Venue items become URL rows rather than checkboxes.
                    result.add(FilterExpandedChild(group, it.title, it.value, mapFilterType(it.type),
                            FilterExpandedChild.FilterChildVisualType.URL, null, it.selected))
                }
            }
            else -> return ArrayList()
        }
        return result
    }

    private fun mapGroups (filtersExtended : List<FilterExtendedEntity>?) : List<FilterExpandedGroup> {
        val result = arrayListOf<FilterExpandedGroup>()
        filtersExtended?.forEach {
            val visualType = mapGroupVisualType(it.type)
            val group = FilterExpandedGroup(it.title, visualType)
            group.items.addAll(createChildren(group, it.type, it.items))
            // City groups skip the initial label, so their label LiveData keeps its unset value
            // until a child's selection changes.
            if (visualType != FilterExpandedGroup.GroupVisualType.CITIES) {
                group.updateLabel()
            }
            result.add(group)
        }

        // Header and browser groups are added after mapping. For two entities the result is
        // header, the two entity groups, then browser: four groups in all.
        addHeaderFilter(result)
        addBrowserFilter(result)
        return result
    }

    private fun mapGroupVisualType(type: String?) : FilterExpandedGroup.GroupVisualType {
        return when (type == null) {
            true -> FilterExpandedGroup.GroupVisualType.NONE
            else -> {
                when (type) {
                    FiltersExpanded.getKeyDistance() -> FilterExpandedGroup.GroupVisualType.LOCATION
                    FiltersExpanded.getKeyAvailability() -> FilterExpandedGroup.GroupVisualType.CALENDAR
                    FiltersExpanded.getKeyFaq() -> FilterExpandedGroup.GroupVisualType.DEFAULT
                    FiltersExpanded.getKeyCity() -> FilterExpandedGroup.GroupVisualType.CITIES
                    FiltersExpanded.getKeyPrice() -> FilterExpandedGroup.GroupVisualType.DEFAULT
                    FiltersExpanded.getKeyCapacity() -> FilterExpandedGroup.GroupVisualType.DEFAULT
                    FiltersExpanded.getKeyVenues() -> FilterExpandedGroup.GroupVisualType.DEFAULT
                    else -> FilterExpandedGroup.GroupVisualType.NONE
                }
            }
        }
    }

    override fun map(from: FiltersExtendedEntity): FiltersExpanded {
        return FiltersExpanded(mapGroups(from.filters), from.trackingInfo)
    }

    fun mapWithBrowserTitle(from: FiltersExtendedEntity, vendorsFiltersBrowserTitle: String) : FiltersExpanded {
        // Must be assigned before map runs, because addBrowserFilter reads it during mapGroups.
        browserTitle = vendorsFiltersBrowserTitle
        return map(from)
    }
}
