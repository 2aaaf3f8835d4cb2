/*
 * Turns the observable list of filter groups into flat rows each time it is asked: a row per
 * group, then a row per visible child while that group is expanded. Every adapter callback
 * rebuilds this list, so positions always follow the current expansion state, and toggling a group
 * only needs notifyDataSetChanged. The view type is the layout resource id, which
 * onCreateViewHolder inflates as it stands and bindChild switches on. Every group row is a sticky
 * header.
 */
package app.filters.browser

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common.state.ObservableList
import app.filters.model.FilterExpandedChild
import app.filters.model.FilterExpandedChild.FilterChildVisualType
import app.filters.model.FilterExpandedGroup
import app.filters.model.FilterExpandedGroup.GroupVisualType
import app.screen.page.VendorFiltersViewModel
import br.com.casamentos.launcher.R
import com.jay.widget.StickyHeaders

/**
 * The extended filters list: one row per group (the header row, the expandable groups with their
 * chosen values, the vendor-browser row) and, under an expanded group, a row per visible child:
 * check boxes (FAQ, price, capacity, availability dates), links and places (cities, venues, location
 * results), the location search box and the "no results" row. Clicks go to the view model: a check box
 * toggles its value, a link or place is chosen, the browser row opens the vendor browser.
 */
class FilterExpandedAdapter(
    private val groups: ObservableList<FilterExpandedGroup>,
    private val viewModel: VendorFiltersViewModel,
    private val owner: LifecycleOwner
) : RecyclerView.Adapter<FilterExpandedAdapter.RowHolder>(), StickyHeaders {

    /** A row: its group and, for a child row, the child. */
    class Row(val group: FilterExpandedGroup, val child: FilterExpandedChild?)

    /**
     * Rebuilt on every call, with no cache. For example, group A expanded with a1 visible and a2
     * hidden, plus group B collapsed, gives rows A, A/a1 and B: three items.
     */
    private fun rows(): List<Row> {
        val rows = ArrayList<Row>()
        groups.forEach { group ->
            rows.add(Row(group, null))
            // Only a value of true expands the group; null counts as collapsed.
            if (group.isExpanded.value == true) {
                group.items.filter { it.isVisible }.forEach { rows.add(Row(group, it)) }
            }
        }
        return rows
    }

    override fun getItemCount(): Int = rows().size

    override fun isStickyHeader(position: Int): Boolean = rows()[position].child == null

    override fun getItemViewType(position: Int): Int {
        val row = rows()[position]
        // Group rows choose their layout by group type; any type other than HEADER or BROWSER gets
        // the default layout.
        val child = row.child ?: return when (row.group.visualType) {
            GroupVisualType.HEADER -> R.layout.item_vendor_filter_group_header
            GroupVisualType.BROWSER -> R.layout.item_vendor_filter_group_browser
            else -> R.layout.item_vendor_filter_group_default
        }
        return when (child.visualType) {
            FilterChildVisualType.LOCATION_SEARCH_BOX -> R.layout.item_vendor_filter_child_search_box
            FilterChildVisualType.URL, FilterChildVisualType.NO_RESULTS -> R.layout.item_vendor_filter_child_url
            // Calendar children share the URL layout, but bindChild gives them the group's title
            // and no click.
            FilterChildVisualType.CALENDAR -> R.layout.item_vendor_filter_child_url
            else -> R.layout.item_vendor_filter_child_check_box
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows()[position]
        val child = row.child
        if (child == null) bindGroup(holder, row.group) else bindChild(holder, child)
    }

    private fun bindGroup(holder: RowHolder, group: FilterExpandedGroup) {
        val title = holder.itemView.findViewById<TextView?>(R.id.title)
        when (group.visualType) {
            // The header layout takes nothing from the group.
            GroupVisualType.HEADER -> return
            GroupVisualType.BROWSER -> {
                title?.text = group.title
                holder.itemView.setOnClickListener { viewModel.startLoading() }
            }
            else -> {
                title?.text = group.title
                val subtitle = holder.itemView.findViewById<TextView>(R.id.subtitle)
                // A null or empty label hides the subtitle.
                val label = group.label.value
                subtitle.text = label
                subtitle.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivArrow).rotation = if (group.isExpanded.value == true) 180f else 0f
                holder.itemView.setOnClickListener {
                    // Flips the expansion, with null becoming true, then redraws every row, since
                    // the number of child rows changes.
                    group.isExpanded.value = group.isExpanded.value != true
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun bindChild(holder: RowHolder, child: FilterExpandedChild) {
        val view = holder.itemView
        when (holder.viewType) {
            R.layout.item_vendor_filter_child_search_box -> {
                val input = view.findViewById<AppCompatAutoCompleteTextView>(R.id.input)
                // Removing the previous watcher first keeps a recycled holder from also reporting
                // to the child it showed before.
                holder.watcher?.let { input.removeTextChangedListener(it) }
                holder.watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // Every edit calls searchCities with this child and the input.
                    override fun afterTextChanged(s: Editable?) = viewModel.searchCities(child, input)
                }.also { input.addTextChangedListener(it) }
            }
            R.layout.item_vendor_filter_child_check_box -> {
                val box = view.findViewById<CheckBox>(R.id.check_box)
                val title = view.findViewById<TextView>(R.id.title)
                title.text = child.title
                // A null selected value shows as unchecked.
                box.isChecked = child.selected == true
                // The whole row takes the click, not only the box, and the view model gets the box
                // and title to update.
                view.setOnClickListener { viewModel.toggleItem(child, box, title) }
            }
            else -> {
                val title = view.findViewById<TextView>(R.id.title)
                when (child.visualType) {
                    FilterChildVisualType.NO_RESULTS -> {
                        title.setText(R.string.vendors_filters_no_results)
                        // The listener is cleared because a recycled row in this layout may still
                        // carry one from a link child.
                        view.setOnClickListener(null)
                    }
                    FilterChildVisualType.CALENDAR -> {
                        // Takes its text from the child's group, not from the child.
                        title.text = child.group.title
                        view.setOnClickListener(null)
                    }
                    else -> {
                        title.text = child.title
                        title.isSelected = child.selected == true
                        view.setOnClickListener { viewModel.onFilterItemClicked(child) }
                    }
                }
            }
        }
    }

    class RowHolder(view: View, val viewType: Int) : RecyclerView.ViewHolder(view) {
        /**
         * Set only by search-box rows, so that the next bind can remove it.
         */
        var watcher: TextWatcher? = null
    }
}
