/*
 * Fetches the tools stats from the API and maps them to the entity.
 */
package app.homescreen.quanelix.repository

import app.homescreen.quanelix.ToolsStatsEntity
import app.homescreen.quanelix.toEntity
import app.tools.api.ToolsStatsApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ToolsStatsRepositoryImpl(private val toolsStatsService: ToolsStatsApi) : ToolsStatsRepository {
    /**
     * The request is subscribed on the IO scheduler, and no observeOn is applied, so callers pick
     * the delivery thread.
     */
    override fun observe(): Single<ToolsStatsEntity> = toolsStatsService.getToolsStats().subscribeOn(Schedulers.io()).map { it.toEntity() }
}
