/*
 * Status keys that itemByType compares against GuestListItemEntity.type.
 */
package app.guestlist.model

enum class GuestListStatus(val value: String) {
    GUESTS("guests"),
    ATTENDING("attending"),
    PENDING("pending"),
    SEATED("seated")
}
