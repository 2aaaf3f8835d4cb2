/*
 * Loads registry data from RegistryApi and maps it to a RegistryEntity through the toEntity
 * extension property. The request is subscribed on the RxJava io scheduler. The mapping runs on
 * whichever thread emits the response.
 */
package app.core.domain.homescreen.registry.repository

import app.tools.api.RegistryApi
import app.core.domain.homescreen.registry.RegistryEntity
import app.core.domain.homescreen.registry.toEntity
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.RegistryData

class RegistryRepositoryImpl(
    private val service: RegistryApi
) : RegistryRepository {

    override fun load(): Single<RegistryEntity> {
        return service.getRegistry()
            .subscribeOn(Schedulers.io())
            .map(RegistryDataMapper())
    }

    private class RegistryDataMapper : Function<RegistryData, RegistryEntity> {
        override fun apply(t: RegistryData): RegistryEntity {
            return t.toEntity
        }
    }
}
