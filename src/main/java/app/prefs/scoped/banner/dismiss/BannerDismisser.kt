/*
 * Contract for recording that the user closed a banner.
 */
package app.prefs.scoped.banner.dismiss

interface BannerDismisser {
    fun dismiss()
}
