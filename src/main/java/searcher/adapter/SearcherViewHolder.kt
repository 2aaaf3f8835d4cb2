/*
 * Holds one inflated row binding and writes a title string into that row's title view.
 */
package searcher.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SearcherItemBinding as ViewHolderSearcherItemBinding

internal class SearcherViewHolder(private val binding: ViewHolderSearcherItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTitle(title: String) {
        binding.title.text = title
    }

}
