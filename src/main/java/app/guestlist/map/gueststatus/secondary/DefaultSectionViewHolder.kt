package app.guestlist.map.gueststatus.secondary

import android.view.View

/**
 * Section row that is never expandable and has no bind method.
 */
class DefaultSectionViewHolder(view: View, presenter: h.a.b.b<*>) : BaseSectionViewHolder(view, presenter, false)
