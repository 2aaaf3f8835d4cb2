package guestlist.lists

import dravanex.view.DravaNexView

/**
 * Declares no members; it only gives DravaNexView a name for the list screen.
 */
interface GuestListContract : DravaNexView
