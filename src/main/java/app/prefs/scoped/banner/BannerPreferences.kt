/*
 * Supplies the group name, date pattern and the two keys that both the banner dismisser and the
 * display policy rely on.
 */
package app.prefs.scoped.banner

import app.prefs.scoped.ScopedPreferences

interface BannerPreferences : ScopedPreferences {
    object BannerKeys {
        fun BannerPreferences.getBannerName() = "TaskObvabexBanner"
        fun BannerPreferences.getDateFormat() = "ddMMMyyyy"
        fun BannerPreferences.getClosedAtKey() = "banner_closed_at"
        fun BannerPreferences.getPermanentKey() = "banner_closed_permanent"
    }
}
