/*
 * Shows Article items in a RecyclerView. Each holder gets its own ArticleHolderBinding, and the
 * bind extension fills it. setItems replaces the whole backing list and redraws every row.
 * itemClickListener is read at tap time and receives the article of the tapped row.
 */
package app.checklist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checklist.adapters.holders.ArticleViewHolder
import app.checklist.adapters.holders.bind
import app.planner.tasks.binding.ArticleHolderBinding
import app.ui.util.addTapAnimation
import net.wellavik.planner.multi.checklist.presentation.commons.models.Article

internal class ArticleAdapter(
    private val articles: MutableList<Article> = mutableListOf()
) : RecyclerView.Adapter<ArticleViewHolder>() {

    var itemClickListener: ((Article) -> Unit)? = null

    /**
     * Taken from the first parent's context in onCreateViewHolder and reused for every later
     * holder, so the inflater is created only once.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        if (!this::layoutInflater.isInitialized) layoutInflater = LayoutInflater.from(parent.context)

        val binding = ArticleHolderBinding.inflate(layoutInflater, parent, false)
        return ArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = articles[position]
        holder.bind(article)
        holder.itemView.addTapAnimation { itemClickListener?.invoke(article) }
    }

    override fun getItemCount(): Int = articles.size

    /**
     * Clears the backing list and then refills it, so a list passed to the constructor is changed
     * as well.
     */
    fun setItems(items: List<Article>) {
        articles.clear()
        articles.addAll(items)
        notifyDataSetChanged()
    }
}
