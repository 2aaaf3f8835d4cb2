/*
 * Keeps every conversation row in one list that only grows, and picks each row's view from its
 * itemType. Type 0 is a date header, 1 a detail card, 3 a file message, and any other value a text
 * message. Binding then checks the row's class against the view's class before filling it in.
 */
package inbox.conversation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.inbox.attachments.AttachmentItem
import app.inbox.attachments.DetailItem
import app.inbox.attachments.FileItem
import app.inbox.attachments.HeaderItem
import app.inbox.attachments.ListItem
import app.inbox.attachments.MessageItem
import app.messages.ui.ExtraInfoCardView
import app.messages.ui.FileMessageView
import app.messages.ui.TextMessageView
import app.ui.dateheader.DateHeaderViewHolder
import java.util.Date

/**
 * The conversation as a list of day headers, request details, text messages and files. An item's
 * content, when set, is the avatar shown beside it.
 */
class ConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ListItem>()

    /**
     * Appends the items; the whole list is bound again, since adding may change earlier avatars.
     */
    fun addItems(newItems: List<ListItem>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getLastItem(): ListItem? = items.lastOrNull()

    /**
     * Scans the whole list on each call, skipping headers and details, and returns null when there
     * are no attachment items.
     */
    fun getLastMessage(): AttachmentItem? = items.filterIsInstance<AttachmentItem>().lastOrNull()

    fun getAttachmentItems(): List<AttachmentItem> = items.filterIsInstance<AttachmentItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Type 0 gets its own holder type, which binding recognises. Type 2, like any value other
        // than 0, 1 and 3, gets a TextMessageView.
        if (viewType == 0) return DateHeaderViewHolder(context)
        val view = when (viewType) {
            1 -> ExtraInfoCardView(context)
            3 -> FileMessageView(context)
            else -> TextMessageView(context)
        }
        // Full width and content height, set here because these views are built in code from the
        // context alone.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view: View = holder.itemView
        when {
            holder is DateHeaderViewHolder -> holder.bindDate(Date(item.timestamp))
            // If a row's class does not match the view its type chose, no branch runs and a
            // recycled view keeps the content it last showed.
            item is DetailItem && view is ExtraInfoCardView -> {
                view.title = item.detail
                view.message = item.body.orEmpty()
            }
            item is MessageItem && view is TextMessageView -> view.apply {
                setUserSender(item.isFromMe)
                message = item.message
                userAvatarUrl = item.content
                // Only the sender's own rows can show as seen. isFromMe true with isReadyToUpload
                // true gives true, and any row from the other side gives false.
                hasBeenSeen = item.isFromMe && item.isReadyToUpload
                timestamp = Date(item.timestamp)
            }
            item is FileItem && view is FileMessageView -> view.apply {
                setUserSender(item.isFromMe)
                fileName = item.fileName
                userAvatarUrl = item.content
                hasBeenSeen = item.isFromMe && item.isReadyToUpload
                timestamp = Date(item.timestamp)
            }
        }
    }
}
