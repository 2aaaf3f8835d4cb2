/*
 * Screen states carried in ViewState.Content; Idle is the only one.
 */
package guestlist.rsvp.state

sealed class GuestListState {
    object Idle: GuestListState()
}
