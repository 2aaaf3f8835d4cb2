/*
 * Yields a default-constructed DealsEntity on every load without calling DealsApi, and checks a
 * deal by logging its impression on the IO scheduler, succeeding when the response has no error.
 */
package app.deals.repository2

import app.tools.api.DealsApi
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import n.a.e.c.deals.DealsEntity

class FallbackDealsRepository(val dealsService: DealsApi) : SingleDealRepository {

    private val scheduler : Scheduler by lazy { Schedulers.io() }

    override fun load(): Single<DealsEntity> {
        return Single.just(DealsEntity())
    }

    override fun checkDeal(dealId: Int): Single<Boolean> {
        return dealsService.logDealImpression(dealId)
            .subscribeOn(scheduler)
            .map { it.error == null }
    }
}
