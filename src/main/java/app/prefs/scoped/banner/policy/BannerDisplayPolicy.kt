package app.prefs.scoped.banner.policy

/**
 * Decides whether the banner is shown now, given the wait after a close.
 */
interface BannerDisplayPolicy {
    /**
     * @param maxDaysCount Minimum days to wait before showing again after a close
     */
    fun shouldShow(maxDaysCount: Int): Boolean
}
