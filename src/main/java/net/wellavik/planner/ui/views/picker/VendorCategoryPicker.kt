package net.wellavik.planner.ui.views.picker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A dialog listing vendor categories; picking one reports its position to onCategorySelected.
 */
class VendorCategoryPicker : DialogFragment() {

    private var title: String? = null
    private var items: List<PickerItem.VendorCategoryItem> = emptyList()
    private var onCategorySelected: ((Int) -> Unit)? = null

    fun setOnCategorySelected(listener: (Int) -> Unit) {
        onCategorySelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title, items and listener are set only through newInstance and setOnCategorySelected.
        // A dialog rebuilt by the system has none of them, so it closes itself instead of showing
        // no categories and dropping the pick.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(items.map { it.categoryName }.toTypedArray()) { _, position -> onCategorySelected?.invoke(position) }
            .create()

    companion object {
        fun newInstance(title: String, items: List<PickerItem.VendorCategoryItem>) = VendorCategoryPicker().also {
            it.title = title
            it.items = items
        }
    }
}
