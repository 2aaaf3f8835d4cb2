package inbox.conversation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.inbox.attachments.AttachmentUpload
import app.upload.card.FileProgressCard

/**
 * The files being attached to the next message, each with its upload progress or failure. A tap
 * on a card passes its position to onItemClickListener, its cancel button to onCancelListener.
 */
class AttachmentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<AttachmentUpload> = emptyList()

    var onItemClickListener: ((Int) -> Unit)? = null

    var onCancelListener: ((Int) -> Unit)? = null

    fun setItems(uploads: Collection<AttachmentUpload>) {
        items = uploads.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].file.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FileProgressCard(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as FileProgressCard).apply {
            fileName = item.file.name
            setProgress(item.progress)
            setFailure(item.failed)
            onCancel = { onCancelListener?.invoke(holder.adapterPosition) }
            setOnClickListener { onItemClickListener?.invoke(holder.adapterPosition) }
        }
    }
}
