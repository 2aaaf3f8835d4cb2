/*
 * Extends SingleProvider of DealsEntity with a check that takes exactly one deal id.
 */
package app.deals.repository2

import io.reactivex.Single
import n.a.e.c.deals.DealsEntity
import n.a.provider.SingleProvider

interface SingleDealRepository : SingleProvider<DealsEntity> {

    /**
     * Checks one deal
     */
    fun checkDeal(dealId: Int): Single<Boolean>
}
