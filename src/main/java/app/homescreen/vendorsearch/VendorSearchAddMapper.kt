/*
 * Converts the network data for an added vendor into a domain entity that carries only its URL.
 */
package app.homescreen.vendorsearch

import app.mapper.Mapper
import net.wellavik.data.network.models.homescreen.VendorSearchAddData
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchAddEntity

class VendorSearchAddMapper : Mapper<VendorSearchAddData, VendorSearchAddEntity>() {
    override fun toEntity(from: VendorSearchAddData): VendorSearchAddEntity {
        return VendorSearchAddEntity(from.url)
    }
}
