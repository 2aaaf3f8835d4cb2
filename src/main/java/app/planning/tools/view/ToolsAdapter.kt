/*
 * Feeds a RecyclerView with a header row, one row per tool item and, when showFooter is set, a
 * footer row at the end. Position 0 is always the header, so item rows read the list at their
 * position minus one. Item taps and footer taps are forwarded to the BannerHost; when it is null,
 * taps do nothing.
 */
package app.planning.tools.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import net.wellavik.launcher.MainApplication
import n.a.h.d0.q.c.banner.BannerHost
import app.planning.tools.model.ToolsContent

class ToolsAdapter(private val toolsContent: ToolsContent, private val listener: BannerHost?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // With 3 items and the footer on, getItemCount is 5, so position 0 is the header, 1 to 3
        // are items and 4 (5 minus 1) is the footer.
        return when {
            (position == 0) -> VIEW_TYPE_HEADER
            (toolsContent.showFooter && position == getItemCount() - TOP_FOOTER_OFFSET) -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders need no binding, so they fall through both checks.
        if (holder is ItemViewHolder) {
            holder.bind(position)
        } else if (holder is FooterViewHolder) {
            holder.bindFooter()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.view_planning_tools_header, viewGroup, false)
            )

            VIEW_TYPE_FOOTER -> FooterViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.view_planning_tools_footer, viewGroup, false)
            )

            else -> ItemViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.view_planning_tools_item, viewGroup, false)
            )
        }
    }

    // header + items, plus the footer when it is shown
    override fun getItemCount(): Int {
        return if (toolsContent.showFooter) toolsContent.items.size + 2
        else toolsContent.items.size + 1
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val icon: ImageView = view.findViewById(R.id.ivIcon)
        private val title: TextView = view.findViewById(R.id.tvTitle)

        fun bind(position: Int) {

            // Skips the header row: position 1 reads items[0]; the offset constant has the value
            // 1, which is also the footer's distance from the end.
            val item = toolsContent.items[position - TOP_FOOTER_OFFSET]

            icon.setImageResource(item.iconRes)
            title.setText(item.titleRes)

            // The click listener is replaced on every bind, so a recycled holder always reports
            // the item it currently shows.
            itemView.setOnClickListener {
                listener?.onToolSelected(item)
            }
        }
    }

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var container: ConstraintLayout? = null
        private var subtitle: TextView? = null

        init {
            container = view.findViewById(R.id.containerFooter)
            subtitle = view.findViewById(R.id.tvConciergeSubtitle)
        }

        /**
         * Reads primaryLink and secondaryLink at tap time and passes both on unchanged, even when
         * they are null.
         */
        fun bindFooter() {

            container?.setOnClickListener {
                listener?.openLink(toolsContent.primaryLink, toolsContent.secondaryLink)
            }

            subtitle?.let {
                val string =
                    MainApplication.context.getString(R.string.tools_dialog_concierge_subtitle)
                // The app name from resources is inserted into the subtitle's format string, using
                // the default locale.
                val text = String.format(
                    string, MainApplication.context.getString(
                        R.string.app_name_launcher
                    )
                )
                it.setText(text)
            }
        }
    }

    /**
     * Only inflates the header layout; it has no views to fill.
     */
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2

        /**
         * Shared by bind and getItemViewType, so changing it shifts both the item index and the
         * footer position.
         */
        private const val TOP_FOOTER_OFFSET = 1
    }
}
