/*
 * Extends SingleProvider of DealsEntity with a call that checks several deal ids together.
 */
package app.deals.repository2

import io.reactivex.Single
import n.a.e.c.deals.DealsEntity
import n.a.provider.SingleProvider

interface DealsRepository : SingleProvider<DealsEntity> {

    /**
     * Checks one or more deals
     */
    fun checkDeals(vararg dealId: Int): Single<Boolean>
}
