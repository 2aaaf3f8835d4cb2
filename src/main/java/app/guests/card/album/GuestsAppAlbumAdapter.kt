package app.guests.card.album

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.addTapAnimation
import app.guests.model.GuestsAppItemEntity
import app.core.launcher.presentation.R
import app.home.cards.guests.image.GuestImageViewHolder
import app.home.cards.guests.image.bind

data class GuestsAppAlbumAdapter(
    val items: MutableList<GuestsAppItemEntity> = mutableListOf()
) : RecyclerView.Adapter<GuestImageViewHolder>() {

    var onItemClick: ((String) -> Unit)? = null

    /**
     * The two tap paths pass the same link: both the bind callback and the tap animation send
     * appLink. Both read onItemClick only when tapped, so a listener set after binding
     * still applies.
     */
    override fun onBindViewHolder(holder: GuestImageViewHolder, position: Int) {
        items[position].let { item ->
            holder.bind(item) { onItemClick?.invoke(item.appLink) }
            holder.itemView.let { itemView ->
                itemView.addTapAnimation {
                    onItemClick?.invoke(item.appLink)
                }
            }
        }
    }

    lateinit var layoutInflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestImageViewHolder {
        // The inflater comes from the first parent's context and is reused for every later parent.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val itemView = layoutInflater.inflate(R.layout.view_holder_guests_app_item, parent, false)
        return GuestImageViewHolder(itemView)
    }

    override fun getItemCount() = items.size

    /**
     * Passing this adapter's own items list empties it, because clear runs before addAll. No
     * change notification is sent from here.
     */
    fun replaceItems(newItems: List<GuestsAppItemEntity>) {
        items.clear()
        items.addAll(newItems)
    }

}
