/*
 * Loads dresses from the API on the IO scheduler and maps the response into a DressesEntity.
 */
package app.dresses.repository

import app.dresses.model.DressesEntity
import app.dresses.model.toEntity
import app.tools.api.DressesApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DressesRepositoryImpl(
    private val dressService: DressesApi
): DressesRepository {
    /**
     * The request starts only when the returned Single is subscribed.
     */
    override fun load(): Single<DressesEntity> {
        return dressService.getDresses()
            .subscribeOn(Schedulers.io())
            .map { it.toEntity() }
    }
}
