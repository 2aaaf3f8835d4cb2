/*
 * Holds one recommended-vendors section: a title, a view-all link, a carousel backed by its own
 * adapter, category tabs, and an animator driven by state. Views are looked up by id on each
 * access, and most calls do nothing when a view is absent. The binder sets the callbacks first,
 * then the items, the refresh and the categories. Choosing a tab remembers its category in
 * selectedCategory and reports the category and thumb ids through onCategorySelected.
 */
package n.a.h.d0.u.b1.e.d.recommended.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlinx.android.extensions.LayoutContainer
import android.widget.TextView
import homescreen.recommended.RecommendedVendorCategoryEntity
import homescreen.recommended.RecommendedVendorItemEntity
import app.main.presentation.home.R
import app.ui.base.ViewState
import app.ui.util.setVisibleOrGone
import n.a.h.d0.u.b1.e.d.recommended.RecommendedVendorsCardAdapter
import app.ui.util.addSpaceBetweenItems
import app.ui.util.wrapTabIndicator
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class VendorCardSectionViewHolder(
    override val containerView: View,
    val trackingEvent: String
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Each getter calls findViewById again, so these are nullable lookups rather than cached
     * references.
     */
    private val view_animator get() = containerView.findViewById<BetterViewAnimator>(R.id.view_animator)
    private val error get() = containerView.findViewById<StateCardErrorLayout>(R.id.error)
    private val tv_view_all get() = containerView.findViewById<TextView>(R.id.tv_view_all)
    private val tv_title get() = containerView.findViewById<TextView>(R.id.tv_title)
    private val rv_items get() = containerView.findViewById<RecyclerView>(R.id.rv_items)
    private val tl_categories get() = containerView.findViewById<TabLayout>(R.id.tl_categories)

    /**
     * The title shown on the card, handed to the browser as its title.
     */
    val cardTitle: String
        get() = tv_title.text.toString()

    /**
     * The init listener reads this at click time, so assigning it after construction still takes
     * effect.
     */
    var onActionClick: (() -> Unit)? = null
    var onCategorySelected: ((String, String) -> Unit)? = null

    /**
     * Created once per holder and attached to rv_items in init; setItems and setOnItemClick act on
     * this same instance.
     */
    val adapter: RecommendedVendorsCardAdapter by lazy {
        RecommendedVendorsCardAdapter()
    }

    /**
     * Mirrors the last value passed to setViewAllVisible and starts as true.
     */
    var visible = true
    /**
     * Kept across calls to setCategories, so a rebind reselects the same category by id.
     */
    var selectedCategory: RecommendedVendorCategoryEntity? = null
    var state: ViewState = ViewState.Loading
        set(value) {
            // Each assignment pushes the new state to the view animator. The Loading default
            // reaches the animator only once state is first assigned.
            field = value
            view_animator?.state = state
        }

    init {
        tv_view_all?.setOnClickListener {
            onActionClick?.invoke()
        }

        rv_items?.let {
            setupCarousel(it, adapter)
        }
    }

    fun setupCarousel(recyclerView: RecyclerView, adapter: RecommendedVendorsCardAdapter) {
        recyclerView.adapter = adapter
        recyclerView.addSpaceBetweenItems(itemView.context.resources.getDimensionPixelSize(R.dimen.homescreen_carousel_spacing))
    }

    fun setItems(items: List<RecommendedVendorItemEntity>) {
        adapter.setItems(items)
    }

    fun refreshCarousel() {
        // Redraws every row, which is needed because setItems sends no change notification.
        adapter.notifyDataSetChanged()
    }

    fun setViewAllVisible(isVisible: Boolean) {
        visible = isVisible
        tv_view_all?.setVisibleOrGone(visible)
    }

    fun setTitle(title: String?) {
        tv_title?.text = title
    }

    fun setCategories(categories: List<RecommendedVendorCategoryEntity>) {
        tl_categories?.run {
            removeAllTabs()
            categories.forEach {
                val tab = newTab()
                tab.text = it.title
                // Tabs are added unselected, so building them fires no selection event.
                addTab(tab, false)
            }
            wrapTabIndicator()
            // Old listeners are removed before one is added that indexes this categories list, so
            // an earlier list is not looked up by tab position.
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val category = categories[tab.position]
                    selectedCategory = category
                    onCategorySelected?.invoke(category.categoryId, category.thumbId)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // The tab of the chosen category is selected when it is still in the list, else tab 0;
            // its onTabSelected sets selectedCategory and reports it. With no categories, getTabAt
            // returns null and nothing is selected.
            val selectedIndex = categories.indexOfFirst { it.categoryId == selectedCategory?.categoryId }
            getTabAt(if (selectedIndex >= 0) selectedIndex else 0)?.select()
        }
    }

    fun setErrorAction(action: (() -> Unit)?) {
        error?.action = action
    }

    fun setOnItemClick(onItemClick: ((RecommendedVendorItemEntity) -> Unit)?) = with(adapter) {
        this.onItemClick = onItemClick
    }

    fun scrollToPosition(position: Int) {
        rv_items?.smoothScrollToPosition(position)
    }
}
