/*
 * Declares a source that emits the tool stats once as an RxJava Single.
 */
package app.homescreen.quanelix.repository

import app.homescreen.quanelix.ToolsStatsEntity
import io.reactivex.Single

interface ToolsStatsRepository {
    fun observe(): Single<ToolsStatsEntity>
}
