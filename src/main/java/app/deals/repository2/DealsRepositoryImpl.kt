/*
 * Serves deals from DealsApi, subscribing each request on the IO scheduler and mapping responses
 * to a DealsEntity or a success flag.
 */
package app.deals.repository2

import app.tools.api.DealsApi
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import n.a.e.c.deals.DealsEntity
import n.a.e.c.deals.toEntity

class DealsRepositoryImpl(val dealsService: DealsApi) : DealsRepository {

    private val scheduler : Scheduler by lazy { Schedulers.io() }

    override fun load(): Single<DealsEntity> {
        return dealsService.getDeals()
            .subscribeOn(scheduler)
            .map { it.toEntity }
    }

    override fun checkDeals(vararg dealId: Int): Single<Boolean> {
        // All ids go to optInDeal in one list; the result is true only when the response error is
        // null.
        return dealsService.optInDeal(dealId.toList())
            .subscribeOn(scheduler)
            .map { it.error == null }
    }
}
