/*
 * Shared base for section holders that keeps the adapter item each bind receives. The expandable
 * flag is passed on to ExpandableViewHolder.
 */
package app.guestlist.map.gueststatus.secondary

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.ExpandableViewHolder

import android.view.View
import app.guestlist.adapter.GuestListAdapter.GuestItemBase

abstract class BaseSectionViewHolder(view: View, presenter: FlexibleAdapter<*>, expandable: Boolean) : ExpandableViewHolder(view, presenter, expandable) {

    var item: GuestItemBase? = null

}
