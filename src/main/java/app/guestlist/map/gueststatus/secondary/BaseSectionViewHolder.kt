package app.guestlist.map.gueststatus.secondary

import android.view.View
import app.guestlist.adapter.GuestItemBase

abstract class BaseSectionViewHolder(view: View, presenter: h.a.b.b<*>, expandable: Boolean) : h.a.c.b(view, presenter, expandable) {

    /**
     * Each bind method sets this, and the group header reads it to rotate its arrow.
     */
    var item: GuestItemBase? = null

}
