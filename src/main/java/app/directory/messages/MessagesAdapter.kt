/*
 * Feeds a RecyclerView from a MessagesView, which supplies both the row count and each message by
 * position; a null listener gives an empty list. Every row inflates the same layout and is bound
 * by a MessageRowBinder that picks header, message or footer by position. Tapping a whole row
 * opens the message url, but only for message rows.
 */
package app.directory.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.vendors.list.MessagesView
import br.com.casamentos.launcher.R
import net.wellavik.data.network.models.vendors.ProvidersMessages

class MessagesAdapter(private val listener: MessagesView?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_list_directory_message, viewGroup, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is MessageViewHolder) {
            holder.bind(i)
        }
    }

    override fun getItemCount(): Int {
        return listener?.getCount() ?: 0
    }

    fun getMessageAt(position: Int): ProvidersMessages.Message? {
        return listener?.getMessage(position)
    }

    inner class MessageViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Null until the first bind; remembers the shown position so onClick can look the message
         * up again.
         */
        private var position: Int? = null

        private var binder: MessageRowBinder? = null

        init {
            binder = MessageRowBinder(itemView)
            itemView.setOnClickListener(this@MessageViewHolder)
        }

        fun bind(position: Int) {
            this.position = position
            binder?.bind(getMessageAt(position),
                position, this@MessagesAdapter
                    .getItemCount(), listener)
        }

        override fun onClick(v: View) {
            // Only message rows (not the header or footer) open their url
            if (this.position == null || this.position!! <= 0 || this.position!! >= getItemCount() - 1) return
            listener?.openUrl(getMessageAt(this.position!!)?.url)
        }
    }
}
