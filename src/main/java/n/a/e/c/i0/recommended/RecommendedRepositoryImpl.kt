package n.a.e.c.i0.recommended

import app.tools.api.RecommendationsApi
import homescreen.recommended.RecommendedVendorEntity
import app.core.domain.homescreen.recommended.toEntity
import i.b.c0.f_2
import i.b.h0.a
import i.b.t_2
import net.wellavik.data.network.models.homescreen.RecommendedVendorData

class RecommendedRepositoryImpl(
    private val recommendedService: RecommendationsApi
) : RecommendedRepository {
    /**
     * Unfiltered recommendations from the API.
     */
    override fun load(): t_2<RecommendedVendorEntity> {
        return recommendedService.getRecommendations()
            .t(a.b())
            .l(AllRecommendedEntityMapper())
    }

    override fun fetchRecommended(
        thumbId: String,
        categoryId: String
    ): t_2<RecommendedVendorEntity> {
        // Same steps as load; only the request differs, filtered by thumbId and categoryId.
        return recommendedService.getFilteredRecommendations(thumbId, categoryId)
            .t(a.b())
            .l(RecommendedEntityMapper())
    }

    private class RecommendedEntityMapper :
        f_2<RecommendedVendorData, RecommendedVendorEntity> {
        override fun apply(t: RecommendedVendorData): RecommendedVendorEntity {
            return t.toEntity
        }
    }

    /**
     * Identical to RecommendedEntityMapper: both delegate to toEntity, so filtered and unfiltered
     * results map the same way.
     */
    private class AllRecommendedEntityMapper :
        f_2<RecommendedVendorData, RecommendedVendorEntity> {
        override fun apply(t: RecommendedVendorData): RecommendedVendorEntity {
            return t.toEntity
        }
    }
}
