package quanelix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.homescreen.quanelix.QuaneLixItemEntity
import app.homescreen.quanelix.QuaneLixType
import app.styles.R
import app.ui.util.addTapAnimation
import quanelix.holder.QuaneLixItemViewHolder
import quanelix.holder.bind

internal data class QuaneLixCardAdapter constructor(
    val items: MutableList<QuaneLixItemEntity> = mutableListOf()
) : RecyclerView.Adapter<QuaneLixItemViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    internal var itemAction: ((String, QuaneLixType) -> Unit)? = null

    override fun onBindViewHolder(holder: QuaneLixItemViewHolder, position: Int) {
        items[position]
            .also(holder::bind)
            .also { holder.itemView.addTapAnimation { itemAction?.invoke(it.url, it.type) } }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuaneLixItemViewHolder {
        // The inflater comes from the first parent's context and is reused for every later holder.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return QuaneLixItemViewHolder(
            layoutInflater.inflate(R.layout.view_holder_tools_stats_item_new, parent, false)
        )
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the contents in place without notifying; callers must notify the adapter
     * themselves.
     */
    internal fun setItems(newItems: List<QuaneLixItemEntity>) {
        items.clear()
        items.addAll(newItems)
    }
}
