/*
 * Hosts a vendor filters fragment built from the launching intent's extras and hands the user's
 * choice back as an activity result. Three view-model streams each end the screen after hiding the
 * keyboard. One returns a filter map, one returns a single URL wrapped as {"url": url}, and one
 * returns a detail URL under the action "native_detail". Back presses first cancel any loading
 * state.
 */
package net.wellavik.launcher.presentation.vendors.filters.expanded

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import br.com.casamentos.launcher.R
import app.screen.page.VendorFiltersFragment
import app.ui.util.KeyboardUtils
import net.wellavik.data.network.models.vendors.ProvidersCity

class FiltersExpandedActivity : AppCompatActivity() {
    /**
     * True when the incoming query already has a "url" key. An empty filter result then acts as
     * back instead of returning an empty map.
     */
    private var hasUrlFilter = false
    private lateinit var expandedFragment: VendorFiltersFragment

    private fun observeResults() {
        expandedFragment.viewModel.filtersResult.observe(this, Observer {
            it.handle { returnFilters(it) }
        })
        expandedFragment.viewModel.filterValue.observe(this, Observer {
            it.handle { returnUrl(it) }
        })

        expandedFragment.viewModel.vendorUrl.observe(this, Observer {
            it.handle { returnDetail(it) }
        })
    }

    private fun readIntentExtras() {
        // The query is used only when it deserializes as a HashMap. A missing or differently typed
        // extra becomes null, and the cast to String keys is unchecked.
        val currentQuery = intent.getSerializableExtra("query")
        val oldQuery = if (currentQuery is HashMap<*, *>) currentQuery as HashMap<String, Any> else null
        val broadSearch = intent.getStringExtra("broad_search")
        val city = intent.getSerializableExtra("city") as? ProvidersCity
        // expandedFragment is lateinit and is assigned only here. onCreate must run this before
        // onStart observes the view model or a back press reads it.
        expandedFragment = VendorFiltersFragment.newInstance(oldQuery, broadSearch, city)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, expandedFragment)
        transaction.commit()
        hasUrlFilter = oldQuery?.containsKey("url") ?: false
    }

    private fun isShowingFilters(): Boolean {
        return true == expandedFragment.viewModel.showLoading.value
    }

    private fun returnFilters(query: HashMap<String, Any>) {
        KeyboardUtils.hideKeyboard(this)
        // Example: the screen was opened with {"url": "x"} and the user picks nothing. The result
        // is then treated as a back press rather than returned as an empty map.
        if (query.isEmpty() && hasUrlFilter) {
            onBackPressed()
        } else {
            val data = Intent()
            data.putExtra("result", query)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun returnUrl(url: String) {
        KeyboardUtils.hideKeyboard(this)

        val data = Intent()
        data.putExtra("result", hashMapOf("url" to url))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun returnDetail(url: String) {
        KeyboardUtils.hideKeyboard(this)
        val data = Intent()
        data.action = "native_detail"
        data.putExtra("detail", url)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun clearFilters(view: View) {
        KeyboardUtils.hideKeyboard(this)
        val data = Intent().apply {
            putExtra("result", HashMap<String, Any>())
            putExtra("result_clear_all", true)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun closeFilters(view: View) {
        KeyboardUtils.hideKeyboard(this)
        // If loading is showing, the back press only resets the loading flags. The activity then
        // stays open with the canceled result already set.
        setResult(Activity.RESULT_CANCELED)
        onBackPressed()
    }

    /**
     * If the fragment is busy loading, back cancels the load. Otherwise the activity closes
     * normally.
     */
    override fun onBackPressed() {
        if (isShowingFilters())
            expandedFragment.viewModel.resetLoadingFlags()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filters_expanded)
        readIntentExtras()
    }

    override fun onStart() {
        super.onStart()
        observeResults()
    }

    companion object {

        fun start(activity: Activity, oldQueryParams: Map<String, Any>?, broadSearch: String?, closeDetail: Boolean, city: ProvidersCity?) {
            val it = Intent(activity, FiltersExpandedActivity::class.java)
            oldQueryParams?.let { params ->
                it.putExtra("query", HashMap<String, Any>(params))
            }
            it.putExtra("broad_search", broadSearch)
            it.putExtra("close_detail", closeDetail)
            // The city is attached only when a previous query exists. A city passed with null
            // params is dropped.
            oldQueryParams?.let { _ ->
                it.putExtra("city", city)
            }
            activity.startActivityForResult(it, 22222)
        }
    }
}
