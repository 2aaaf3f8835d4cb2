package net.wellavik.planner.ui.views.picker

import android.graphics.drawable.Drawable

/**
 * One choice of a picker.
 */
sealed class PickerItem {
    data class VendorCategoryItem(val categoryName: String, val icon: Drawable?) : PickerItem()
}
