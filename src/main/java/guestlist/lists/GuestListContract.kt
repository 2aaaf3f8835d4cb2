/*
 * Screen contract for guest lists; it adds nothing beyond EventFormSettingsView.
 */
package guestlist.lists

import dravanex.view.EventFormSettingsView

interface GuestListContract : EventFormSettingsView
