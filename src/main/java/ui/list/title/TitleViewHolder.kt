/*
 * Binds a list title row; tapping its close view invokes onClick, and a null onClick makes the tap
 * do nothing.
 */
package ui.list.title

import androidx.recyclerview.widget.RecyclerView

import app.binding.ListTitleBinding

class TitleViewHolder(private val binding: ListTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String, onClick: (() -> Unit)?) {
        binding.tvListTitle.text = title
        binding.close.setOnClickListener {
            onClick?.invoke()
        }
    }
}
