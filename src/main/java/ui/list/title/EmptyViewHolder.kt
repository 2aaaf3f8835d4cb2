/*
 * Bare ViewHolder for a row whose view needs no binding.
 */
package ui.list.title

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
