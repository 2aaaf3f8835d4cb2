/*
 * Names three image kinds; the enum holds no data or behavior.
 */
package app.cover.sheet

enum class CoverImageType {
    COVER, USER_AVATAR, PARTNER_AVATAR
}
