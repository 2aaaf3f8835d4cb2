/*
 * Wraps an ArticleHolderBinding and exposes setters for its caption, title and image. setImageUrl
 * stores the URL before loading it into articleImage.
 */
package app.checklist.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import app.planner.tasks.binding.ArticleHolderBinding
import app.ui.util.loadUrl

internal class ArticleViewHolder(private val binding: ArticleHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Last URL passed to setImageUrl.
     */
    private var imageUrl: String? = null

    fun setCaption(caption: String?) {
        binding.captionView.text = caption
    }

    fun setImageUrl(url: String?) {
        imageUrl = url
        binding.articleImage.loadUrl(imageUrl)
    }

    fun setTitle(title: String?) {
        binding.titleView.text = title
    }
}
