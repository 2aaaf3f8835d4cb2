package app.dresses.repository

import app.dresses.model.DressesEntity
import app.dresses.model.toDressesEntity
import app.tools.api.DressesApi
import i.b.t_2
import i.b.h0.a

class DressesRepositoryImpl(
    private val dressService: DressesApi
): DressesRepository {
    override fun load(): t_2<DressesEntity> {
        // Fetches dresses from the API and maps the response to DressesEntity.
        return dressService.getDresses()
            .t(a.b())
            .l { it.toDressesEntity() }
    }
}
