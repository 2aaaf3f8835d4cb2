/*
 * Shows a fixed list of category rows in a RecyclerView, each inflated from the selector item
 * layout and bound to a title and a check mark. The list is taken once at construction and never
 * changed here, so the row count and check states stay as given. Tapping a row's title passes that
 * row's category to the adapter's callback.
 */
package app.checklist.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setVisibleOrGone
import app.planner.tasks.binding.CategoryItemBinding
import app.resourceids.AppLayouts
import app.ui.util.setSafeOnClickListener
import net.wellavik.planner.multi.checklist.presentation.commons.models.Category

internal class CategoryAdapter(
  private val items: List<BottomDialogCategoryItem>,
  private val onCategorySelected: (Category) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
    val view =
      LayoutInflater.from(parent.context)
        .inflate(AppLayouts.bottom_sheet_category_selector_item, parent, false)
    return CategoryViewHolder(view)
  }

  inner class CategoryViewHolder(
    view: View,
    var binding: CategoryItemBinding? = CategoryItemBinding.bind(view)
  ) : RecyclerView.ViewHolder(view) {

    fun bind(item: BottomDialogCategoryItem) {
      binding?.apply {
        checkCategory?.setVisibleOrGone(item.isSelected)
        categoryTitle?.let { title ->
          title.text = item.category.text
          // The listener is set again on every bind, so a recycled holder reports the category of
          // its current row rather than an earlier one.
          title.setSafeOnClickListener { onCategorySelected(item.category) }
        }
      }
    }

    // Drops the binding reference once the holder is collected.
    fun finalize() {
      binding = null
    }
  }
}
