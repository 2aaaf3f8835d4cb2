/*
 * Converts vendor search network data into a domain entity that holds the result items and the
 * bottom link URL.
 */
package app.homescreen.vendorsearch

import app.mapper.Mapper
import net.wellavik.data.network.models.homescreen.VendorSearchData
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchEntity
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity

class VendorSearchMapper : Mapper<VendorSearchData, VendorSearchEntity>() {
    override fun toEntity(from: VendorSearchData): VendorSearchEntity {
        // When results or items are null, the list stays null rather than empty, and a missing
        // town name becomes an empty string.
        return VendorSearchEntity(
            from.results?.items?.map { VendorSearchItemEntity(it.idEmpresa, it.nombreEmpresa, it.nombrePoblacion ?: "") },
            from.results?.bottomLink?.url
        )
    }
}
