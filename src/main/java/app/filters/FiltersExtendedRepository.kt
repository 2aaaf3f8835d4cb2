/*
 * Fetches extended filters and maps the reply to FiltersExtendedEntity. buildQuery assembles a
 * query map from extras, sector, group, broad-search flag and location. fetchFilters then takes
 * four list-valued keys out of a query map and passes them as separate service arguments.
 */
package app.filters

import app.vendors.api.VendorFiltersApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.wellavik.data.network.models.vendors.FiltersExtendedData
import net.wellavik.data.network.models.vendors.ProvidersCity

// ----------------------- Extended Repository -----------------------

class FiltersExtendedRepository(
  private val filtersExtendedService: VendorFiltersApi,
  private val mapper: FiltersExtendedMapper
) {
  // Entries passed to the service as separate arguments instead of inside the query map
  private val filterKeys = arrayOf("faqs", "availability", "popularPriceRange", "capacityRange")

  fun fetchFilters(
    query: Map<String, Any?>
  ): Single<FiltersExtendedEntity> {
    // Copies the query so that removing keys below leaves the caller's map untouched.
    val mutableQuery = HashMap(query)
    // Each of the four keys must be absent, null or hold an Iterable, else the cast throws; the
    // removals run before the call, so the map passed last no longer holds them.
    return filtersExtendedService.getExtendedFilters(
        mutableQuery.remove(filterKeys[0]) as Iterable<String>?,
        mutableQuery.remove(filterKeys[1]) as Iterable<String>?,
        mutableQuery.remove(filterKeys[2]) as Iterable<String>?,
        mutableQuery.remove(filterKeys[3]) as Iterable<String>?,
        mutableQuery
      )
      .subscribeOn(Schedulers.io())
      .map { filtersExtendedDataResponse: FiltersExtendedData ->
        mapper.mapFrom(
          filtersExtendedDataResponse
        )
      }
  }

  fun buildQuery(
    extra: Map<String, Any?>,
    idSector: String?,
    idGroup: String?,
    isBroadSearch: String?,
    location: ProvidersCity?
  ): Map<String, Any?> {
    return HashMap<String, Any?>().apply {
      // Extra entries go in first, so the named arguments below overwrite any same key in extra.
      putAll(extra)

      idSector?.takeIf { it.isNotEmpty() }?.let { put("id_sector", it) }
      idGroup?.takeIf { it.isNotEmpty() }?.let { put("id_grupo", it) }
      // isBroadSearch is added even when empty, unlike the other values.
      isBroadSearch?.let { put("isBroadSearch", it) }
      location?.let {
        it.townId?.takeIf { id -> id.isNotEmpty() }?.let { id -> put("id_poblacion", id) }
        it.regionId?.takeIf { id -> id.isNotEmpty() }?.let { id ->
          // Ids with the "r_" prefix are regions, the rest are provinces
          val key = if (id.startsWith("r_")) "id_region" else "id_provincia"
          // For example "r_5" is stored under id_region and "5" under id_provincia; an empty id
          // adds nothing.
          put(key, id)
        }
        it.geoPreferencesId?.takeIf { id -> id.isNotEmpty() }?.let { id ->
          put(
            "prefGeoIpId",
            id
          )
        }
      }
    }
  }
}
