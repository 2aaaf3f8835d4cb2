package net.wellavik.planner.legacy.provider

/**
 * What the screens that open the guest list know of the user's account in the legacy (web) part
 * of the app.
 */
interface LegacyInfoProvider {
    /**
     * Whether the user sends online invitations rather than RSVP requests.
     */
    fun isOnlineInvitationEnabled(): Boolean
}
