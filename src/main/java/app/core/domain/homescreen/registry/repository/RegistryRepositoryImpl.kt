package app.core.domain.homescreen.registry.repository

import app.tools.api.RegistryApi
import app.core.domain.homescreen.registry.RegistryEntity
import app.core.domain.homescreen.registry.toEntity
import i.b.c0.f_2
import i.b.h0.a
import i.b.t_2
import net.wellavik.data.network.models.homescreen.RegistryData

class RegistryRepositoryImpl(
    private val service: RegistryApi
) : RegistryRepository {

    /**
     * Mapping goes through toEntity, so missing registry fields come back as empty strings rather
     * than nulls.
     */
    override fun load(): t_2<RegistryEntity> {
        return service.getRegistry()
            .t(a.b())
            .l(RegistryDataMapper())
    }

    private class RegistryDataMapper : f_2<RegistryData, RegistryEntity> {
        override fun apply(t: RegistryData): RegistryEntity {
            return t.toEntity
        }
    }
}
