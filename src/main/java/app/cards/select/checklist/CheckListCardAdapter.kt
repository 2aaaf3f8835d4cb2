package app.cards.select.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.SinglePermitSemaphore
import app.binding.CheckListItemBinding
import app.styles.R
import checklist.entity.ChecklistItemEntity
import net.wellavik.checklist.card.ui.bind
import ui.list.checkitem.CheckListItemViewHolder

/**
 * The next tasks of the checklist card. Checking a task animates its check mark and then reports
 * it; one check runs at a time, until the list's item animator releases the semaphore.
 */
class CheckListCardAdapter(
    var userLogged: Boolean,
    private val semaphore: SinglePermitSemaphore
) : RecyclerView.Adapter<CheckListItemViewHolder>() {

    var items: List<ChecklistItemEntity> = emptyList()

    // Stable ids let the list animate a refresh, and its animator release the semaphore for the next check.
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) = items[position].id.toLong()
    private var onItemClick: ((ChecklistItemEntity) -> Unit)? = null
    private var onTextClick: ((String) -> Unit)? = null

    fun setOnItemClick(listener: ((ChecklistItemEntity) -> Unit)?) {
        onItemClick = listener
    }

    fun setOnTextClick(listener: ((String) -> Unit)?) {
        onTextClick = listener
    }

    fun removeById(id: Int) {
        items = items.filterNot { it.id == id }
    }

    fun releaseSemaphore() = semaphore.release()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckListItemViewHolder(
        CheckListItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_check_list_item, parent, false))
    )

    override fun onBindViewHolder(holder: CheckListItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, {
            if (!item.completed && semaphore.tryAcquire()) {
                item.completed = true
                holder.animateCheck { onItemClick?.invoke(item) }
            }
        }, { onTextClick?.invoke(item.url) })
    }

    override fun getItemCount() = items.size
}
