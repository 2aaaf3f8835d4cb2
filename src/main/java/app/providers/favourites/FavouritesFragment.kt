/*
 * Shows favourite vendors in a two-column grid and acts as the view for a presenter. Android calls
 * onAttach, onCreateView and onViewCreated in that order. Those steps set the host as navigator,
 * build the presenter around this fragment, then wire the list to it and start a first load. As a
 * load goes on, the presenter calls back into showLoading, showContent, showError, applyToolbar
 * and setupGrid. The adapter is built on the presenter, so the list data lives in the presenter,
 * not here.
 */
package app.providers.favourites

import analytics.FeatureToggles
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.refresh.Refreshable
import app.tracking.AnalyticsTracker
import app.ui.base2.MainViewContract
import app.ui.base2.TabActions
import app.ui.base2.VendorsFragment
import app.vendors.list.FavouritesView
import app.vendors.list.ProvidersDetailView
import app.vendors.list.VendorCategoryNavigator
import br.com.casamentos.launcher.R
import javax.inject.Inject
import net.wellavik.launcher.MainApplication
import ui.decoration.FavouritesAdapter
import ui.decoration.SpacingDecoration

class FavouritesFragment : VendorsFragment(), TabActions, ProvidersDetailView {
    /**
     * Null until onViewCreated; setupGrid asks it to redraw after each successful load.
     */
    private var adapter: FavouritesAdapter? = null
    private var navigator: VendorCategoryNavigator? = null
    /**
     * Kept so setupGrid can remove the old decoration before adding a new one, since added
     * decorations stack and would add spacing again on every reload.
     */
    private var itemDecoration: SpacingDecoration? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Not injected: onCreateView creates it, so nothing may read it earlier; setupRecyclerView and
     * onViewCreated depend on that order.
     */
    lateinit var presenter: FavouritesView
    /**
     * Must be set before onCreateView, which passes it to the presenter.
     */
    @Inject
    lateinit var analyticsUtils: AnalyticsTracker

    init {
        // Runs at construction, so onFragmentReady receives this fragment before any lifecycle
        // call.
        ViewComponent.builder()
                .setAppComponent(MainApplication.instance.component)
                .build()
                .onFragmentReady(this)
    }

    companion object Factory {
        /**
         * Sets contract on a new instance; showLoading, showError, applyToolbar and the scroll
         * listener all tolerate a null contract.
         */
        fun create(contract: MainViewContract) = FavouritesFragment().apply {
            this.contract = contract
        }
    }


    /**
     * Gives every position one of the two columns; it is only used until the first setupGrid
     * installs the header-and-button lookup.
     */
    private class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = 1
    }

    private fun setupRecyclerView() {
        adapter = FavouritesAdapter(presenter)
        val gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = SingleSpanLookup()
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.adapter = adapter

        // When isFlagUS is false, each scroll passes the list's vertical scroll offset to the
        // contract's selectTab; when true, no listener is added.
        if (!FeatureToggles.isFlagUS)
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    contract?.selectTab(recyclerView.computeVerticalScrollOffset())
                }
            })
    }

    private fun setupViews() {
        this.setupRecyclerView()
    }

    override fun showContent() {
        recyclerView?.visibility = View.VISIBLE
    }

    override fun hideContent() {
        // INVISIBLE, unlike GONE, keeps the list's space in the layout.
        recyclerView?.visibility = View.INVISIBLE
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a VendorCategoryNavigator fails here with a ClassCastException naming
        // the context, so showToast can count on navigator being set.
        try {
            navigator = context as VendorCategoryNavigator
        } catch (castException: ClassCastException) {
            /** The activity does not implement the listener. */
            throw ClassCastException("$context ProvidersNavigator!")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vendors_favorites, container, false)
        contentContainer = view.findViewById<ViewGroup>(R.id.rootView)
        recyclerView = view.findViewById(R.id.recyclerView)
        // Needs both this view and analyticsUtils, and is made anew each time the view is created.
        presenter = FavouritesPresenter(this, analyticsUtils)
        return view
    }

    override fun showLoading() {
        // The top margin follows the contract's scroll offset, cut to Int: 37.8f gives 37, and no
        // contract gives 0.
        super.showLoadingWithMargins(0, contract?.scrollOffset?.toInt() ?: 0)
    }


    override fun applyToolbar() {
        super.updateToolbarTitle(contract?.toolbar)
    }


    override fun showError(isError: Boolean, trackingInfo: String) {
        val toolbar = contract?.toolbar
        val scrollOffset = contract?.scrollOffset ?: 0f
        // Retrying reloads the favourites through the presenter.
        super.showConnectionError(contentContainer, presenter as Refreshable, isError, toolbar, 0f, scrollOffset, trackingInfo)
    }

    /**
     * Decoration is replaced on each call with the current item count and the current view. Spans
     * read the count live: 3 favourites make 5 items, positions 0 and 4 span both columns, 1 to 3
     * take one each.
     */
    override fun setupGrid() {
        itemDecoration?.let { recyclerView?.removeItemDecoration(it) }
        itemDecoration = SpacingDecoration(MainApplication.instance.resources.getDimension(R.dimen.vendors_favourites_item_decoration).toInt(), presenter.getCount())
        recyclerView?.addItemDecoration(itemDecoration as SpacingDecoration)

        val layoutManager = GridLayoutManager(activity, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (position == 0 || position == presenter.getCount() - 1) 2 else 1
        }

        recyclerView?.layoutManager = layoutManager
        // Redraws every item because each load replaces the presenter's list with a new one.
        adapter?.notifyDataSetChanged()
    }

    override fun showToast(url: String?) {
        // Hands the url to the navigator set in onAttach, with 1 as the second argument.
        navigator?.openCategoryVendors(url, 1)
    }

    override fun onTabSelected() {
        // Position 0 is the header item, so this returns to the top of the grid.
        recyclerView?.smoothScrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By now onCreateView has set presenter, which the adapter needs.
        setupViews()
        // the hub's page loads its favourites once shown, as the messages page does
        presenter.refresh()
    }
}
