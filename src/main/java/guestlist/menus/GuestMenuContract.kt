/*
 * Screen contract for guest menus; it adds nothing beyond EventFormSettingsView.
 */
package guestlist.menus

import dravanex.view.EventFormSettingsView

interface GuestMenuContract : EventFormSettingsView
