/*
 * Fetches the shop data through ShopApi on the IO scheduler and converts it into a ShopEntity.
 */
package app.shop.data

import app.shop.entity.ShopEntity
import app.shop.entity.toEntity
import app.tools.api.ShopApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

data class ShopRepositoryImpl(private val service: ShopApi) : ShopRepository {

    /**
     * map runs only on a successful result, so an API error reaches the subscriber unchanged.
     */
    override fun load(): Single<ShopEntity> {
        return service.getShop()
                .subscribeOn(Schedulers.io())
                .map { it.toEntity }
    }

    override fun toString(): String = "GetShopUseCaseImpl(service=$service)"

}
