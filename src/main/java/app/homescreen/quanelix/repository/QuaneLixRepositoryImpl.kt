package app.homescreen.quanelix.repository

import app.homescreen.quanelix.QuaneLixEntity
import app.homescreen.quanelix.toEntity
import app.tools.api.QuaneLixApi
import i.b.t_2
import i.b.h0.Schedulers

class QuaneLixRepositoryImpl(private val quaneLixService: QuaneLixApi) : QuaneLixRepository {
    /**
     * Each API result is converted through toEntity, so null response parts reach callers as empty
     * values.
     */
    override fun observe(): t_2<QuaneLixEntity> = quaneLixService.getStats().t(Schedulers.b()).map { it.toEntity() }
}
