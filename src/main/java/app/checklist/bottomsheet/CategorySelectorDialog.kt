/*
 * Shows a bottom sheet listing categories, checks the one matching the preselected category, and
 * reports a pick, a cancel or a dismiss through callbacks. All inputs are handed in through
 * create() before the sheet is shown. onViewCreated binds the layout, then builds the list, the
 * cancel button and the sheet behaviour. Picking a row calls the selection callback and then
 * dismisses, so onDismissed also fires after a pick. The binding exists only between onViewCreated
 * and onDestroyView.
 */
package app.checklist.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.planner.tasks.binding.CategoryBottomSheetBinding
import app.resourceids.AppLayouts
import app.R.StyleIds
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import net.wellavik.planner.multi.checklist.presentation.commons.models.Category

internal class CategorySelectorDialog : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
  companion object Factory {
    /**
     * Sets fields directly on the new instance rather than through arguments, so they live only in
     * this object; every parameter may be null.
     */
    fun create(
      selectedCategory: Category?,
      categories: List<Category>?,
      onCategorySelected: ((Category) -> Unit)?,
      onDismissed: (() -> Unit)?,
      onCancelled: (() -> Unit)?
    ): CategorySelectorDialog {
      return CategorySelectorDialog().apply {
        this.selectedCategory = selectedCategory
        this.categories = categories
        this.onCategorySelected = onCategorySelected
        this.onDismissed = onDismissed
        this.onCancelled = onCancelled
      }
    }
  }

  var binding: CategoryBottomSheetBinding? = null
  private var selectedCategory: Category? = null
  private var categories: List<Category>? = null
  private var onCategorySelected: ((Category) -> Unit)? = null
  private var onDismissed: (() -> Unit)? = null
  private var onCancelled: (() -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(0, StyleIds.TransparentBottomSheetDialogTheme)
    // The categories and callbacks are set only through create(). A sheet rebuilt by the system has
    // none of them, so it closes itself instead of showing an empty list that ignores picks.
    if (savedInstanceState != null) dismiss()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(AppLayouts.bottom_sheet_category_selector, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = CategoryBottomSheetBinding.bind(view)
    setupViews(view)
  }

  private fun setupViews(view: View) {
    setupRecycler()
    setupCancelButton()
    // Both the collapsed and hidden callbacks dismiss, so the sheet closes rather than resting in
    // either state.
    prepareBottomSheet(view, onCollapsed = { dismiss() }, onHidden = { dismiss() })
  }

  /**
   * A cancel, such as a back press, is followed by a dismiss, so a cancel reaches onCancelled and
   * then onDismissed.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    onCancelled?.invoke()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    onDismissed?.invoke()
  }

  private fun setupCancelButton() {
    binding?.cancelText?.setSafeOnClickListener { dismiss() }
  }

  private fun setupRecycler() {
    binding?.categoriesList?.apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      adapter =
        CategoryAdapter(
          categories?.map { BottomDialogCategoryItem(it, it.id == selectedCategory?.id) }.orEmpty()
        ) { category ->
          onCategorySelected?.invoke(category)
          // The selection callback runs first; dismiss() is reached even when no callback was given.
          dismiss()
        }
    }
  }

  override fun onDestroyView() {
    // With binding null, setupCancelButton and setupRecycler do nothing, and the fragment holds no
    // views after its view is gone.
    binding = null
    super.onDestroyView()
  }
}
