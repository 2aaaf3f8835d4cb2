/*
 * Converts an extended-filters response into FiltersExtendedEntity, mapping each filter group and,
 * through mapItems, each of its options.
 */
package app.filters

import app.mapper.Mapper
import net.wellavik.data.network.models.vendors.FilterExtendedItemData
import net.wellavik.data.network.models.vendors.FiltersExtendedData

class FiltersExtendedMapper : Mapper<FiltersExtendedData, FiltersExtendedEntity>() {
  override fun mapFrom(from: FiltersExtendedData): FiltersExtendedEntity {
    val filtersExtended = mutableListOf<FilterExtendedEntity>()
    // A null results object or a null filters list both yield an empty list, not null.
    from.response.results?.filters?.forEach { filter ->
      filtersExtended.add(
        FilterExtendedEntity(
          type = filter.type,
          title = filter.title,
          items = mapItems(filter.items)
        )
      )
    }
    return FiltersExtendedEntity(filters = filtersExtended, trackingInfo = from.response.trackingInfo)
  }

  /**
   * Unlike the outer list, a null items list stays null rather than becoming empty; item order is
   * kept.
   */
  fun mapItems(items: List<FilterExtendedItemData>?): List<FilterExtendedItemEntity>? {
    return items?.map { item ->
      FilterExtendedItemEntity(
        type = item.type,
        title = item.title,
        value = item.value,
        selected = item.selected
      )
    }
  }
}
