/*
 * Shows GuestEvent items in a RecyclerView. An item whose id is null is drawn as the add card, and
 * every other item as an event card filled from its title, subtitle and icon URL. Clicks on any
 * card report the item's id through onItemClick.
 */
package app.guestlist.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R.LayoutIds
import app.ui.binding2.GuestEventCardBinding
import app.ui.binding2.GuestEventHolderBinding
import app.ui.util.setSafeOnClickListener
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestEvent

class GuestEventAdapter(private val items: MutableList<GuestEvent> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	private lateinit var layoutInflater: LayoutInflater

	var onItemClick: ((eventId: Int?) -> Unit)? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

		// The inflater is taken from the first parent's context and reused for every later holder.
		if (!::layoutInflater.isInitialized) {
			layoutInflater = LayoutInflater.from(parent.context)
		}

		return if (viewType == LayoutIds.view_holder_guest_event) {
			GuestEventHolder(GuestEventHolderBinding.inflate(layoutInflater, parent, false))
		} else {
			AddGuestHolder(GuestEventCardBinding.inflate(layoutInflater, parent, false))
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

		val event = items.getOrNull(position)

		// Only event holders are filled; an add card gets no data, though its click still fires.
		event?.let {
			if (holder is GuestEventHolder) {
				holder.bindGuestEvent(event)
			}
		}

		// The add card reports a null id, so a listener can tell it apart from an event.
		holder.itemView.setSafeOnClickListener { onItemClick?.invoke(event?.id) }
	}

	override fun getItemViewType(position: Int): Int {
		// Must agree with onCreateViewHolder: an item with id 5 gets the event layout, and one
		// with a null id gets the add layout.
		return when (items[position].id) {
			null -> LayoutIds.view_holder_guest_event_add
			else -> LayoutIds.view_holder_guest_event
		}
	}

	/**
	 * Copies into the adapter's own list and redraws every row, since no per-item change is
	 * computed.
	 */
	fun setItems(items: List<GuestEvent>) {
		this.items.clear()
		this.items.addAll(items)

		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return items.size
	}

	private fun GuestEventHolder.bindGuestEvent(guestEvent: GuestEvent) {
		title = guestEvent.title
		setSubtitle(guestEvent.subtitle)
		iconUrl = guestEvent.iconUrl
	}
}
