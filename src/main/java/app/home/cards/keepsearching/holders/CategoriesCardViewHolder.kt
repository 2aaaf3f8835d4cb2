/*
 * Drives a card with category tabs above a horizontal list of vendor items, plus view-all,
 * continue and skip buttons and a state animator. Click listeners are attached once in init and
 * read the mutable callback fields only when clicked, so a binder can replace them on every bind.
 * The item list is backed by one lazily built adapter: setItems only swaps its data, and
 * refreshItems redraws it. setCategories rebuilds the tabs and reports the selection through
 * onCategorySelected. The continue and skip buttons act on category, which is a separate field
 * from the selectedCategory that tab selection updates.
 */
package app.home.cards.keepsearching.holders

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setVisibleOrGone
import app.home.cards.keepsearching.KeepSearchingVendorsCardAdapter
import n.a.e.c.searchvendor.SearchedVendorCategoryEntity
import n.a.e.c.searchvendor.SearchedVendorItemEntity
import app.styles.R
import app.ui.base.ViewState
import app.ui.util.RecyclerViewUtils
import app.ui.util.wrapTabIndicator
import com.google.android.material.tabs.TabLayout
import kotlinx.android.extensions.LayoutContainer
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class CategoriesCardViewHolder(
    override val containerView: View,
    val trackingEvent: String,
    private val skipAction: ((SearchedVendorCategoryEntity) -> Unit)?
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * The title shown on the card, handed to the browser as its title.
     */
    val cardTitle: String
        get() = containerView.findViewById<TextView>(R.id.tv_title).text.toString()

    /**
     * Receives the id and thumb id of each tab that becomes selected, including the tab that
     * setCategories selects itself.
     */
    var onCategorySelected: ((categoryId: String, thumbId: String) -> Unit)? = null

    /**
     * Each assignment is mirrored onto the BetterViewAnimator in the layout when one is found.
     */
    var state: ViewState = ViewState.Loading
        set(value) {
            field = value
            containerView.findViewById<BetterViewAnimator>(R.id.view_animator)?.also { animator ->
                animator.state = field
            }
        }

    var viewAllAction: (() -> Unit)? = null

    /**
     * Defaults to true, but the view changes only when this is assigned, so the layout's own
     * visibility applies until the first bind.
     */
    var viewAllVisible: Boolean = true
        set(value) {
            field = value
            containerView.findViewById<TextView>(R.id.tv_view_all)?.also { button ->
                button.setVisibleOrGone(field)
            }
        }

    /**
     * First used in init, when the list is wired up, so a single adapter serves the holder for its
     * whole life.
     */
    private val adapter by lazy { KeepSearchingVendorsCardAdapter() }
    /**
     * Kept across setCategories calls, so a rebind reselects the same category by id.
     */
    var selectedCategory: SearchedVendorCategoryEntity? = null
    var nextAction: ((String) -> Unit)? = null
    /**
     * Target of the continue and skip buttons: both do nothing while it is null, and continue also
     * needs a non-null categoryURL.
     */
    var category: SearchedVendorCategoryEntity ? = null

    init {
        containerView.findViewById<TextView>(R.id.tv_view_all)?.setOnClickListener {
            viewAllAction?.invoke()
        }
        containerView.findViewById<AppCompatButton>(R.id.bt_continue)?.setOnClickListener {
            category?.also { category ->
                category.categoryURL?.also {
                    nextAction?.invoke(it)
                }
            }
        }
        containerView.findViewById<AppCompatButton>(R.id.bt_skip)?.setOnClickListener {
            category?.also { category ->
                skipAction?.invoke(category)
            }
        }
        containerView.findViewById<RecyclerView>(R.id.rv_items)?.also { list ->
            list.setupRecyclerView(adapter)
        }
    }

    fun setTitle(title: String?) {
        containerView.findViewById<TextView>(R.id.tv_title)?.also { titleView ->
            titleView.text = title
        }
    }

    fun scrollToPosition(position: Int) {
        containerView.findViewById<RecyclerView>(R.id.rv_items)?.also { recyclerView ->
            recyclerView.smoothScrollToPosition(position)
        }
    }

    fun setErrorAction(action: (() -> Unit)?) {
        containerView.findViewById<StateCardErrorLayout>(R.id.error)?.also { errorLayout ->
            errorLayout.action = action
        }
    }

    fun setCategories(categories: List<SearchedVendorCategoryEntity>) {
        containerView.findViewById<TabLayout>(R.id.tl_categories)?.also { tabLayout ->
            tabLayout.removeAllTabs()
            categories.forEach { category ->
                val newTab = tabLayout.newTab().apply {
                    text = category.title
                }
                tabLayout.addTab(newTab, false)
            }
            tabLayout.wrapTabIndicator()
            // Old listeners hold an earlier categories list; clearing them keeps a rebind from
            // resolving a tab position against stale data.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Tapping the current tab again does not report the category a second time.
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // tab.position indexes categories directly because the tabs were added in list
                    // order.
                    categories[tab.position].also {
                        selectedCategory = it
                        onCategorySelected?.invoke(it.categoryId, it.thumbId)
                    }
                }
            })
            // select the tab of the chosen category while it is still listed, else the first tab.
            // select() fires onTabSelected, which sets selectedCategory and reports that category.
            // With an empty list there is no tab 0, so nothing is selected.
            val selectedIndex = categories.indexOfFirst { it.categoryId == selectedCategory?.categoryId }
            tabLayout.getTabAt(if (selectedIndex >= 0) selectedIndex else 0)?.select()
        }
    }

    fun setItems(items: List<SearchedVendorItemEntity>) {
        adapter.setItems(items)
    }

    fun setOnItemClick(listener: ((SearchedVendorItemEntity) -> Unit)?) {
        adapter.itemClickListener = listener
    }

    fun refreshItems() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Attaches the adapter and adds carousel item spacing; it is called only from init, so this
     * runs once per holder rather than on every bind.
     */
    fun RecyclerView.setupRecyclerView(adapter: KeepSearchingVendorsCardAdapter) {
        val list = this
        list.adapter = adapter
        RecyclerViewUtils.addItemSpacing(
            this,
            itemView.context.resources.getDimensionPixelSize(R.dimen.homescreen_carousel_spacing)
        )
    }
}
