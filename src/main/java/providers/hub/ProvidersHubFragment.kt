package providers.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.geolocation.LocationHelper
import app.providers.favourites.FavouritesFragment
import app.ui.base2.BaseFragment
import app.ui.base2.MainViewContract
import app.ui.base2.TabActions
import app.vendors.categories.CategoriesFragment
import n.a.h.d0.vendors.messages.MessagesFragment
import br.com.casamentos.launcher.R
import com.google.android.material.tabs.TabLayout
import net.wellavik.launcher.MainApplication

/**
 * The vendors tab: its pages (the categories first, then the favourites and the messages) in a pager under the toolbar
 * and the page tabs. Each page reaches the toolbar through this MainViewContract; the app bar follows
 * the pages' scrolling by itself.
 */
class ProvidersHubFragment : BaseFragment(), MainViewContract {

    @JvmField
    var geolocationManager: LocationHelper? = null

    private var pagerAdapter: FragmentListPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var hubToolbar: Toolbar? = null

    init {
        ProvidersDetailComponent.builder()
                .appComponent(MainApplication.getInstance().component)
                .build()
                .onSelected(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_providers_hub, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hubToolbar = view.findViewById<Toolbar>(R.id.toolbar).apply { setTitle(R.string.page_title_vendors) }
        pagerAdapter = FragmentListPagerAdapter(childFragmentManager).apply {
            addFragment(CategoriesFragment.newInstance(this@ProvidersHubFragment))
            addFragment(FavouritesFragment.create(this@ProvidersHubFragment))
            addFragment(MessagesFragment.newInstance(this@ProvidersHubFragment))
        }
        viewPager = view.findViewById<ViewPager>(R.id.viewPager).also { it.adapter = pagerAdapter }
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        tabs.setupWithViewPager(viewPager)
        tabs.getTabAt(0)?.setText(R.string.vendors_hub_categories)
        tabs.getTabAt(1)?.setText(R.string.vendors_hub_favourites)
        tabs.getTabAt(2)?.setText(R.string.vendors_hub_messages)
    }

    fun isFirstTabSelected(): Boolean = viewPager?.currentItem == 0

    /**
     * Shows the categories page (a categories deep link).
     */
    fun openCategories() {
        viewPager?.currentItem = 0
    }

    override val tabActions: TabActions
        get() = pagerAdapter!!.getItem(viewPager?.currentItem ?: 0) as TabActions

    /**
     * The pages report their scroll offset here; the app bar already scrolls with them.
     */
    override fun selectTab(tabIndex: Int) {
    }

    /**
     * The pending-messages notice shows as the toolbar's subtitle.
     */
    override fun setPendingMessages(show: Boolean, badgeString: String?, parameters: String?) {
        hubToolbar?.subtitle = if (show) badgeString else null
    }

    override val toolbar: Toolbar
        get() = hubToolbar!!

    override val scrollOffset: Float
        get() = 0f
}
