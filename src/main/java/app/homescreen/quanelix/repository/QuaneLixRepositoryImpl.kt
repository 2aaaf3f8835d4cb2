package app.homescreen.quanelix.repository

import app.homescreen.quanelix.QuaneLixEntity
import app.homescreen.quanelix.toEntity
import app.tools.api.QuaneLixApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class QuaneLixRepositoryImpl(private val quaneLixService: QuaneLixApi) : QuaneLixRepository {
    /**
     * Each API result is converted through toEntity, so null response parts reach callers as empty
     * values.
     */
    override fun observe(): Single<QuaneLixEntity> = quaneLixService.getQuaneLix().subscribeOn(Schedulers.io()).map { it.toEntity() }
}
