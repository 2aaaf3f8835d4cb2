/*
 * Adapts favourites held by a controller to a RecyclerView. The count and each item are fetched
 * from the controller on every call, and a null controller yields zero rows. Every row inflates
 * the same layout, and FavouriteItemView decides per position whether it shows as a header, card
 * or footer. Tapping a whole row opens the favourite's url only for middle rows; the footer's
 * button handles its own click with buttonUrl.
 */
package ui.decoration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.vendors.list.FavouritesView
import br.com.casamentos.launcher.R
import net.wellavik.data.network.models.vendors.ProvidersFavourites

class FavouritesAdapter(private val controller: FavouritesView?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Sub-classes **/

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Set on each bind and read by onClick, so a click acts on the position last bound to this
         * holder.
         */
        var boundPosition: Int? = null
        private var view: FavouriteItemView? = FavouriteItemView(itemView)

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(position: Int) {
            this.boundPosition = position
            val favourite = getFavourite(position)
            view?.bind(favourite, position, itemCount, controller)
        }

        override fun onClick(view: View) {
            val adapterPosition = this.boundPosition
            // Skips the first (header) and last (footer) rows; with 5 items, only positions 1 to 3
            // open a URL.
            if (adapterPosition != null && adapterPosition > 0 && adapterPosition < itemCount - 1) {
                val favourite = getFavourite(adapterPosition)
                controller?.openUrl(favourite?.url)
            }
        }
    }

    /** Overridden methods **/

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemViewHolder is ever created here, so other holder types are simply not bound.
        if (holder is ItemViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_list_directory_favourite, viewGroup, false)
        return ItemViewHolder(v)
    }

    /** Private methods **/

    private fun getFavourite(position: Int): ProvidersFavourites.Favourite? {
        return controller?.getFavourite(position)
    }

    /** Methods **/

    override fun getItemCount(): Int {
        // Falls back to 0 when there is no controller, which leaves the list empty.
        return controller?.getCount() ?: 0
    }
}
