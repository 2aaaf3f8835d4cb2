/*
 * Selects which of the two boolean flags the send input sets.
 */
package guestlist.invitation.message.model

enum class MessageMode {
    WEDDING_WEBSITE,
    PUBLIC_URL
}
