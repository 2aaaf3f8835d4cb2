/*
 * Marker interface with no members, implemented by the group source class.
 */
package app.guest.group

interface GuestGroupMarker
