package app.web.config

/**
 * Connection state for the screens and the request headers, read from [ConnectionStateMonitor].
 */
interface ConnectionStateProvider {
    fun getUserAgentSuffix(): String = ConnectionStateMonitor.getUserAgentSuffix()

    fun isConnectionError(throwable: Throwable?): Boolean = ConnectionStateMonitor.isConnectionError(throwable)

    /**
     * Whether screens given this provider show their legacy layouts (ChecklistFragment's rows and
     * search); the new layouts unless a provider says otherwise.
     */
    fun isLegacy(): Boolean = false
}
