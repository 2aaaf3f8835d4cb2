/*
 * Shows the expanded vendor filter screen: a sticky-header list of filter groups and a vendor
 * search browser that fades in over it. The fragment hands its stored arguments to the view model
 * in setupViewModel, asks it to load filters, then reacts to the view model's LiveData. Filter
 * groups build or refresh the list, loading and error flags toggle views, checked-item events
 * restyle a row, and the show flag fades the browser in or out. Views are looked up on each access
 * through requireView, so they only work while the fragment's view exists.
 */
package app.screen.page

import android.animation.Animator
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters.browser.FilterExpandedAdapter
import app.filters.browser.VendorBrowserAdapter
import app.styles.BR
import br.com.casamentos.launcher.R
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import app.ui.base.SharedViewModel
import app.ui.util.KeyboardUtils
import app.ui.util.RecyclerViewUtils
import com.jay.widget.StickyHeadersLinearLayoutManager
import net.wellavik.data.network.models.vendors.ProvidersCity
import java.util.HashMap

class VendorFiltersFragment : 
    BaseFragment<VendorFiltersViewModel, SharedViewModel>() {

    companion object {
        /**
         * Values are stored in plain fields and are only read by setupViewModel when the view is
         * created.
         */
        fun newInstance(filters: HashMap<String, Any>?, query: String?, city: ProvidersCity?): VendorFiltersFragment {
            val fragment = VendorFiltersFragment()
            fragment.filters = filters
            fragment.query = query
            fragment.city = city
            return fragment
        }
    }

    private var filters: HashMap<String, Any>? = null
    private var query: String? = null
    private var city: ProvidersCity? = null
    override val layoutResId: Int = R.layout.fragment_filters_expanded

    /**
     * Maps each generated binding-variable id to the view model bound under that name in the
     * layout.
     */
    override val bindingVariables: Map<Int, ViewModel>
        get() = mapOf(
            BR.viewModel to viewModel,
            BR.sharedViewModel to sharedViewModel
        )

    /**
     * Each of these getters calls findViewById on every access, and requireView throws
     * IllegalStateException if the view does not exist yet or any more.
     */
    private val rv_filters get() = requireView().findViewById<RecyclerView>(R.id.rv_filters)
    private val rv_vendor_browser get() = requireView().findViewById<RecyclerView>(R.id.rv_vendor_browser)
    private val loader get() = requireView().findViewById<ProgressBar>(R.id.loader)
    private val error_container_layout get() = requireView().findViewById<View>(R.id.error_container_layout)
    private val inputVendor get() = requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.inputVendor)
    private val vendorsBrowserView get() = requireView().findViewById<View>(R.id.vendorsBrowserView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is configured before the vendor browser is built, so setQuery, setCityId
        // and setCity have run before the browser adapter receives the view model's vendors
        // holder.
        setupViewModel()
        setupVendorBrowser()
    }

    private fun setupViewModel() = with(viewModel) {
        setQuery(filters)
        setCityId(query)
        setCity(city)
        loadFilters()
        filterGroups.observe(viewLifecycleOwner, Observer {
            // The list is built on the first emission and only refreshed afterwards
            if (rv_filters.adapter == null) {
                setupFiltersList()
            } else {
                rv_filters.adapter?.notifyDataSetChanged()
            }
        })
        filtersLoading.observe(viewLifecycleOwner, Observer {
            // Null counts as not loading, so the spinner stays hidden until the flag is explicitly
            // true.
            loader.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        checkedItem.observe(viewLifecycleOwner, Observer {
            // Each emission is a triple of the checked state, the row's check box and its label.
            styleFilterItem(it.first, it.second, it.third)
        })
        showLoading.observe(viewLifecycleOwner, Observer {
            when (it) {
                // The browser is faded in before the keyboard is requested, because
                // animateVendorsBrowserIn hides the keyboard itself; swapping the two calls would
                // close the keyboard straight away.
                true -> inputVendor.let {
                    animateVendorsBrowserIn()
                    KeyboardUtils.showKeyboard(it.context, it)
                }
                false -> animateVendorsBrowserOut()
                null -> {}
            }
        })
        filtersError.observe(viewLifecycleOwner, Observer {
            error_container_layout.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        this
    }

    /**
     * Hides the keyboard, syncs the box and switches the label between semibold and regular type.
     * Example: a checked row gets font_primary_semibold, then 17sp and dark_text_color.
     */
    private fun styleFilterItem(checked: Boolean, box: CheckBox, view: TextView) {
        context?.let {
            KeyboardUtils.hideKeyboard(it)
        }
        box.isChecked = checked
        if (checked) {
            TextViewCompat.setTextAppearance(view, R.style.font_primary_semibold)
        } else {
            TextViewCompat.setTextAppearance(view, R.style.font_primary)
        }
        // The text appearance resets size and colour, so they are applied again
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        context?.let { view.setTextColor(ContextCompat.getColor(it, R.color.dark_text_color)) }
    }

    private fun setupFiltersList(): RecyclerView = rv_filters.apply {

        setHasFixedSize(true)
        // The manager is typed to FilterExpandedAdapter so that sticky headers come from that
        // adapter.
        layoutManager = StickyHeadersLinearLayoutManager<FilterExpandedAdapter>(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter reads the filterGroups LiveData directly, which is why later emissions only
        // need notifyDataSetChanged.
        adapter = FilterExpandedAdapter(viewModel.filterGroups, viewModel, this@VendorFiltersFragment)

        RecyclerViewUtils.configure(this)
    }

    private fun setupVendorBrowser(): RecyclerView = rv_vendor_browser.apply {

        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext(), androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
        adapter = VendorBrowserAdapter(viewModel.vendors, this@VendorFiltersFragment, viewModel).apply {
            // Binds the adapter to the view's lifecycle, which ends when the view is destroyed
            // even if the fragment itself remains.
            bindLifecycle(viewLifecycleOwner)
        }

        RecyclerViewUtils.attachToInput(this, inputVendor)
    }

    private fun animateVendorsBrowserOut() {
        // Any browser that is at least partly shown fades out from its current alpha, so a fade-in
        // still under way is reversed and a fade-out already under way simply continues.
        if (vendorsBrowserView.alpha > 0f) {
            context?.let { KeyboardUtils.hideKeyboard(it) }

            with (vendorsBrowserView) {
                // animate() returns the view's single property animator, so starting this fade
                // cancels a running fade-in and setListener replaces its listener; GONE is set
                // only when the 150 ms fade ends.
                animate().alpha(0f)
                    .setDuration(150)
                    .setListener(object : Animator.AnimatorListener{
                        override fun onAnimationRepeat(animation: Animator) { }
                        override fun onAnimationEnd(animation: Animator) {
                            vendorsBrowserView.visibility = View.GONE
                        }
                        override fun onAnimationCancel(animation: Animator) { }
                        override fun onAnimationStart(animation: Animator) { }
                    })
            }
        }
    }

    private fun animateVendorsBrowserIn() {
        // Runs only from fully transparent: a browser that is still partly visible, including one
        // fading out, is left alone, and a fade-out in progress still ends at GONE.
        if (vendorsBrowserView.alpha == 0f) {
            context?.let { KeyboardUtils.hideKeyboard(it) }
            with (vendorsBrowserView) {
                alpha = 0f
                animate().alpha(1f)
                    .setDuration(300)
                    .setListener(object : Animator.AnimatorListener{
                        override fun onAnimationRepeat(animation: Animator) { }
                        override fun onAnimationEnd(animation: Animator) { }
                        override fun onAnimationCancel(animation: Animator) { }
                        override fun onAnimationStart(animation: Animator) {
                            // Visibility is restored when the 300 ms fade starts, since an earlier
                            // fade-out left the view GONE.
                            vendorsBrowserView.visibility = View.VISIBLE
                        }
                    })
            }
        }
    }
}
