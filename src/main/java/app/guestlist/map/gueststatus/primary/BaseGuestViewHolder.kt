package app.guestlist.map.gueststatus.primary

import android.view.View

/**
 * Common base for the primary guest-list rows: add-guest, empty and guest rows.
 */
abstract class BaseGuestViewHolder(view: View, presenter: h.a.b.b<*>) : h.a.c.c_2(view, presenter)
