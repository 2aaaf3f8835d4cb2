package app.deals.repository

import app.tools.api.DealsApi
import io.reactivex.Single
import net.wellavik.core.core_domain_deal.domain.entities.DealsResponseEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Link
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

/**
 * The deals of the home's deals API (tools/main/deals) for the task detail: the list, and the opt-in
 * that subscribes the couple to deals.
 */
internal class DealsRepositoryImpl(private val api: DealsApi) : DealsRepository {

    override fun fetchDeals(): Single<Result<DealsResponseEntity, CustomError>> =
        api.getDeals().map { data ->
            val response = data.response
            Success(
                DealsResponseEntity(
                    title = response?.title.orEmpty(),
                    description = response?.description.orEmpty(),
                    link = Link(response?.link?.title.orEmpty(), response?.link?.url.orEmpty()),
                    deals = response?.items.orEmpty().map {
                        DealsResponseEntity.Item(it.id ?: 0, it.name.orEmpty(), it.title.orEmpty(), it.description.orEmpty(), it.image.orEmpty())
                    }
                )
            )
        }

    /** Success(true) once the server took the opt-in; its error, when it answers one, is a failure. */
    override fun fetchDealsByIds(ids: List<Int>): Single<Result<Any, CustomError>> =
        api.optInDeal(ids).map { response ->
            response.error?.let { Failure(Unexpected(message = it.toString())) } ?: Success(true)
        }
}
