/*
 * Vertical section view with a title and a RecyclerView, whose title, adapter and layout manager
 * are forwarded to the inflated children instead of being stored here.
 */
package net.wellavik.planner.multi.guestlist.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import net.wellavik.planner.multi.guestlist.R
import app.ui.binding2.SectionBinding

class AnalyticsSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val layoutId: Int
        get() = R.layout.view_analytics_section
    private val binding: SectionBinding?
    var title: String?
        get() = binding?.sectionTitle?.text.toString()
        set(title) {
            binding?.sectionTitle?.text = title
        }
    var adapter: RecyclerView.Adapter<*>?
        get() = binding?.sectionData?.adapter
        set(value) {
            // The RecyclerView lays out no items until both an adapter and a layout manager are
            // set.
            binding?.sectionData?.adapter = value
        }
    var layoutManager: RecyclerView.LayoutManager?
        get() = binding?.sectionData?.layoutManager
        set(value) {
            binding?.sectionData?.layoutManager = value
        }

    init {
        tag = layoutId
        orientation = VERTICAL
        // Inflates the layout into this view and binds the section title and list from it.
        binding = SectionBinding.bind(View.inflate(context, layoutId, this))
    }
}
