package app.homescreen.quanelix.repository

import app.homescreen.quanelix.QuaneLixEntity
import i.b.t_2

interface QuaneLixRepository {
    /**
     * Emits the tools stats already mapped to entities.
     */
    fun observe(): t_2<QuaneLixEntity>
}
