/*
 * Fetches recommended vendors from RecommendationsApi and maps the response to a
 * RecommendedVendorEntity. load requests the full list, while fetchRecommended passes thumbId and
 * categoryId to the filtered endpoint. Both subscribe on the RxJava io scheduler and map the
 * result with a private Function class that calls toEntity.
 */
package n.a.e.c.i0.recommended

import app.tools.api.RecommendationsApi
import homescreen.recommended.RecommendedVendorEntity
import homescreen.recommended.toEntity
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.RecommendedVendorData

class RecommendedRepositoryImpl(
    private val recommendedService: RecommendationsApi
) : RecommendedRepository {
    override fun load(): Single<RecommendedVendorEntity> {
        return recommendedService.getRecommendations()
            .subscribeOn(Schedulers.io())
            .map(AllRecommendedEntityMapper())
    }

    /**
     * The ids are forwarded in this same order to getFilteredRecommendations, so swapping them at
     * the call site sends each id as the other.
     */
    override fun fetchRecommended(
        thumbId: String,
        categoryId: String
    ): Single<RecommendedVendorEntity> {
        return recommendedService.getFilteredRecommendations(thumbId, categoryId)
            .subscribeOn(Schedulers.io())
            .map(RecommendedEntityMapper())
    }

    private class RecommendedEntityMapper :
        Function<RecommendedVendorData, RecommendedVendorEntity> {
        override fun apply(t: RecommendedVendorData): RecommendedVendorEntity {
            return t.toEntity()
        }
    }

    private class AllRecommendedEntityMapper :
        Function<RecommendedVendorData, RecommendedVendorEntity> {
        override fun apply(t: RecommendedVendorData): RecommendedVendorEntity {
            return t.toEntity()
        }
    }
}
