package guestlist.menus

import dravanex.view.DravaNexView

/**
 * Declares no members; it only gives DravaNexView a name for the menu screen.
 */
interface GuestMenuContract : DravaNexView
