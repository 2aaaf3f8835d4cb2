/*
 * Declares the single action of tracking that a send link was shared.
 */
package app.rsvp.sendlink.presentation

interface SendLinkTracking {
    fun trackSendLink()
}
