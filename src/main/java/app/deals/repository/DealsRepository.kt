/*
 * Declares the deal requests both fetchers use: all deals as an entity, or deals by ids as an
 * untyped value.
 */
package app.deals.repository

import io.reactivex.Single
import net.wellavik.core.core_domain_deal.domain.entities.DealsResponseEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

internal interface DealsRepository {

    fun fetchDeals(): Single<Result<DealsResponseEntity, CustomError>>

    fun fetchDealsByIds(ids: List<Int>): Single<Result<Any, CustomError>>

}
