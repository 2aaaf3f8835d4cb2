package app.tracking

import app.navigation2.NavTabs

/**
 * The sections pageviews are tracked under: the tracking names of the tabs, by tab index.
 */
object AnalyticsSections {
    fun names(): List<String> = NavTabs.buildTabs().map { it.tracking ?: "" }
}
