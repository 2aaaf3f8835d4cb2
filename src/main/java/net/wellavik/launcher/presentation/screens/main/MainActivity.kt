package net.wellavik.launcher.presentation.screens.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.chat.status.ChatTracker
import app.core.launcher.ui.screens.main.MainActivityView
import app.common.ui.base.LocationTarget
import app.countdown.HomeScreenFragment
import app.geolocation.ScrollOffsetController
import app.geolocation.WebViewFragment
import app.launcher.presentation.main.MainPresenter
import app.launcher.presentation.main.MainPresenterView
import app.navigation2.NavTabs
import app.notice.Snackbar2
import app.share.ActivityHolder
import app.tracking.config.BaseConfig
import app.tracking.config.PathConfig
import app.tracking.config.TypedConfig
import app.ui.base2.HomeTabsView
import app.ui.binding.MainActivityBinding
import br.com.casamentos.launcher.R
import app.core.environment.ApiEnvironment
import n.a.h.d0.deeplink.AnalyticsTracker as DeepLinkTracker
import net.wellavik.launcher.MainApplication
import net.wellavik.launcher.helpers.MaterialTabHost
import org.koin.android.ext.android.inject
import java.net.URL

/**
 * The main screen: the bottom tabs that NavTabs builds from the feature toggles, each showing its screen in
 * containerLayout (the native home, or a web tab on its path). The first tab opens first; a "URL" extra or a
 * deep-link intent opens its URL in the tab whose pattern matches it.
 */
class MainActivity : AppCompatActivity(), ChatTracker, MainActivityView {

    lateinit var binding: MainActivityBinding
    internal val presenter = MainPresenter()
    private var tabs: List<BaseConfig> = emptyList()
    private val tabScreens = HashMap<Int, Fragment>()
    private var locationPermissionHandled = false
    private val deepLinks: DeepLinkTracker by inject()

    override val tabHost: MaterialTabHost
        get() = binding.includeFloatingButtonsSection.tabhost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityHolder.setActivity(this)
        tabs = NavTabs.buildTabs()
        tabs.forEach { tabHost.addTab(it.title, it.icon, it.color) }
        tabHost.setOnTabSelectedListener { selectTab(it) }
        selectTab(0)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * A deep link goes to the native screen the router finds for it, else to its web tab; a "URL" extra
     * to its web tab.
     */
    private fun handleIntent(intent: Intent) {
        val link = intent.dataString
        if (intent.action == Intent.ACTION_VIEW && link != null) {
            val routed = deepLinks.handleDeepLink(this, tabHost.getSelectedTab(), currentScreen(), null, URL(link), ApiEnvironment.getDomain(), true)
            if (!routed) {
                openUrl(link)
            }
        } else {
            intent.getStringExtra("URL")?.let { openUrl(it) }
        }
    }

    /**
     * Shows the screen of a tab, creating it the first time: the native home for the HOME placement, a web
     * tab for a path. Other entries (planning, More) have no screen of their own here.
     */
    fun selectTab(position: Int) {
        val screen = tabScreens[position] ?: createTabScreen(tabs[position])?.also { tabScreens[position] = it } ?: return
        tabHost.setSelectedTab(position)
        supportFragmentManager.beginTransaction().replace(R.id.containerLayout, screen).commitNow()
    }

    private fun createTabScreen(tab: BaseConfig): Fragment? = when {
        tab is TypedConfig && tab.placement == TypedConfig.Placement.HOME -> HomeScreenFragment.create(this)
        tab is PathConfig -> webTab(ApiEnvironment.getWebBaseUrl() + tab.path, tab)
        else -> null
    }

    private fun webTab(url: String, tab: BaseConfig): Fragment {
        val metrics = resources.displayMetrics
        return WebViewFragment.newInstance(url, tab.title, tab.icon, metrics.widthPixels, metrics.density, tabs.indexOf(tab))
    }

    private fun currentScreen(): Fragment? = supportFragmentManager.findFragmentById(R.id.containerLayout)

    /**
     * Opens the URL in the tab whose pattern matches its path (the first tab when none does), as a web tab.
     */
    fun openUrl(url: String) {
        val position = deepLinks.findTabIndexForUrl(url, tabs)
        val screen = webTab(url, tabs[position])
        tabScreens[position] = screen
        selectTab(position)
    }

    fun getHomeController(): MainActivity = this

    fun getComponent(): MainActivity = this

    fun getUrlHandler(): MainActivity = this

    fun getHomeTabsView(): HomeTabsView? = currentScreen() as? HomeTabsView

    fun getCollapsingHelper(): ScrollOffsetController? = presenter as? ScrollOffsetController

    fun getMainPresenterView(): MainPresenterView? = currentScreen() as? MainPresenterView

    fun pageNavigator(): MainActivity = this

    fun setLocationPermissionHandled(handled: Boolean) {
        locationPermissionHandled = handled
    }

    fun currentPage(): LocationTarget? = currentScreen() as? LocationTarget

    fun showBottomSheet(message: String?, variant: String?, type: Snackbar2.SnackbarType?) {
        val snackbar = Snackbar2.SnackbarBuilder(this)
            .setText(message ?: "")
            .setType(type ?: Snackbar2.SnackbarType.DEFAULT)
            .setGravity(Gravity.BOTTOM)
            .build()
        binding.includeFloatingButtonsSection.flBottomSnackBar.addView(snackbar)
        snackbar.animateIn()
    }

    fun showBottomAlert(header: String?, content: String?, footer: String?) {
        AlertDialog.Builder(this).setTitle(header).setMessage(content).setPositiveButton(footer, null).show()
    }

    override fun sendEvent(category: String, action: String, nonInteraction: Boolean, label: String) {
        MainApplication.getInstance().analyticsUtils.trackEventAll(this, category, action, label)
    }

    override fun sendEventWithValue(category: String, action: String, value: Int, label: String) {
        MainApplication.getInstance().analyticsUtils.trackEventAll(this, category, action, "$label:$value")
    }

    override fun getTimestamp(): Long = System.currentTimeMillis()

    override fun flush() {
    }
}
