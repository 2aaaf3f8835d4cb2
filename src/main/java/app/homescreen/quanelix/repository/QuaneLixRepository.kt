package app.homescreen.quanelix.repository

import app.homescreen.quanelix.QuaneLixEntity
import io.reactivex.Single

interface QuaneLixRepository {
    /**
     * Emits the tools stats already mapped to entities.
     */
    fun observe(): Single<QuaneLixEntity>
}
