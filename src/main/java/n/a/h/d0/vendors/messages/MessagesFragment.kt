/*
 * Shows the vendor messages tab as a list, acting as the view that MessagesPresenter drives. At
 * construction, Dagger fills the @Inject fields. onCreateView then creates the presenter, and
 * onViewCreated wires the RecyclerView adapter to it and starts loading for logged-in users. The
 * presenter calls back to show or hide the list, loading indicator, error screen and empty
 * placeholder, and to refresh the adapter. Toolbar, scroll offset, tab selection and the
 * pending-messages banner are delegated to the MainViewContract set in newInstance.
 */
package n.a.h.d0.vendors.messages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import javax.inject.Inject
import analytics.FeatureToggles
import app.launcher.state.UserSession
import app.ui.base2.MainViewContract
import app.ui.base2.TabActions
import app.ui.base2.VendorsFragment
import app.vendors.list.MessagesView
import app.vendors.list.ProvidersListingView
import app.vendors.list.VendorCategoryNavigator
import app.directory.messages.MessagesAdapter
import app.common.refresh.Refreshable
import app.tracking.AnalyticsTracker
import net.wellavik.launcher.MainApplication

class MessagesFragment : VendorsFragment(), TabActions, ProvidersListingView {

    /**
     * Taken from the host context in onAttach; used only to open a vendor category URL.
     */
    private var navigator: VendorCategoryNavigator? = null
    var presenter: MessagesView? = null
    private var adapter: MessagesAdapter? = null
    /**
     * Created lazily the first time the empty placeholder is needed, and reused after that.
     */
    private var shimmer: NoMessagesView? = null // skeleton
    @Inject
    lateinit var analyticsUtils: AnalyticsTracker

    /**
     * Looked up through the fragment's view on every access, so it is null before onCreateView
     * returns and after the view is destroyed.
     */
    private val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recyclerView)


    /**
     * Runs in the constructor, so analyticsUtils is already set when onCreateView passes it to the
     * presenter.
     */
    init {
        VendorsListComponent.builder()
                .appComponent(MainApplication.instance.component)
                .build()
                .inject(this)
    }

    fun resetPresenter() {
        presenter?.reset()
    }

    override fun showPendingMessages(hasPendingMessages: Boolean, title: String?, url: String?) {
        contract?.setPendingMessages(hasPendingMessages, title, url)
    }

    fun initRecyclerView() {
        setupRecyclerView()
    }

    override fun showRecycler() {
        recyclerView?.visibility = View.VISIBLE
    }

    override fun hideSkeleton() {
        // Hides the placeholder only when it is a ViewGroup that is currently visible, so calling
        // this before showSkeleton, or twice, does nothing.
        if (activity != null && shimmer is ViewGroup && (shimmer as ViewGroup).isVisible) {
            shimmer?.hideMessages()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement VendorCategoryNavigator; otherwise attaching fails with
        // a ClassCastException that names the context.
        try {
            navigator = context as VendorCategoryNavigator
        } catch (e: ClassCastException) {
            throw ClassCastException("$context ProvidersNavigator!")
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_vendors_messages, container, false)
        contentContainer = view.findViewById(R.id.rootView)
        // The presenter must exist before onViewCreated runs, because setupRecyclerView hands it
        // to the adapter as the data source.
        presenter = MessagesPresenter(this@MessagesFragment, analyticsUtils)
        return view
    }

    override fun showLoading() {
        // Offsets the loading indicator by the contract's scroll offset, truncated to Int, or by 0
        // when there is no contract.
        showLoadingWithMargins(0, contract?.scrollOffset?.toInt() ?: 0)
    }

    override fun showSkeleton() {
        if (activity != null) {
            // The placeholder needs both an activity and the root container from onCreateView; if
            // either is missing, nothing is shown.
            if (shimmer == null && contentContainer != null) {
                shimmer = NoMessagesView(activity, contentContainer)
            }
            shimmer?.showContent()
        }
    }

    override fun updateToolbar() {
        super.updateToolbarTitle(contract?.toolbar)
    }

    override fun showError(show: Boolean, trackingInfo: String) {
        // Relies on the presenter being a MessagesPresenter, which implements Refreshable.
        super.showConnectionError(contentContainer, presenter as Refreshable, show,
                contract?.toolbar, 0f, contract?.scrollOffset ?: 0f, trackingInfo)
    }

    override fun notifyAdapter() {
        adapter?.notifyDataSetChanged()
    }

    override fun navigateTo(url: String?) {
        navigator?.openCategoryVendors(url, 1)
    }

    override fun onTabSelected() {
        recyclerView?.smoothScrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // A null isLogged counts as logged out, so no request is made and the list stays empty.
        if (UserSession.getInstance().user.isLogged == true)
            presenter?.loadMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun hideRecycler() {
        recyclerView?.visibility = View.INVISIBLE
    }

    fun setupRecyclerView() {
        // The adapter reads its count and items from the presenter, so presenter changes become
        // visible only after notifyAdapter.
        adapter = MessagesAdapter(presenter)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The scroll listener is added only when the isFlagUS toggle is off. It then reports the
        // list's vertical offset in pixels to the contract on every scroll.
        if (!FeatureToggles.isFlagUS)
        recyclerView?.addOnScrollListener(
                object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        contract?.selectTab(recyclerView.computeVerticalScrollOffset())
                    }
                }
        )
        recyclerView?.adapter = adapter
    }

    companion object {

        /**
         * contract is set only here, so a fragment built any other way has a null contract and
         * every contract?. call in it does nothing.
         */
        fun newInstance(parent: MainViewContract): MessagesFragment {
            val fragment = MessagesFragment()
            fragment.contract = parent
            return fragment
        }
    }

}
