/*
 * Marker value used as view-state content when a send succeeds with no payload.
 */
package app.guestlist.error

sealed class Sentinel {
    object NoneState : Sentinel()
}
