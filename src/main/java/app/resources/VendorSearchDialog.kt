/*
 * Full-screen dialog that lets the user search vendors of one category, hands picks and typed text
 * to caller-supplied callbacks, and mirrors a presenter's state into its views. newInstance stores
 * the category, string resources, flags and callbacks on the instance. onCreate registers the
 * LiveData observers, onViewCreated passes the category, flags and callbacks to the presenter, and
 * the first onResume fills in the texts, the list and the click listeners. Clicks and typed text
 * go to presenter methods, and the presenter answers through the observed LiveData, which rewrite
 * the views. The adapter and presenter are resolved lazily from Koin, so the fields they take as
 * parameters must be set before their first use.
 */
package app.resources

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setVisibleOrGone
import app.ui.util.KeyboardUtils
import app.ui.util.RecyclerViewUtils
import br.com.casamentos.launcher.R
import vendorsearch.adapter.VendorSearchAdapter
import vendorsearch.contract.VendorSearchContract
import vendorsearch.contract.VendorSearchPresenter
import net.wellavik.planner.features.vendor_search.models.SearchVendorItem
import net.wellavik.planner.features.vendor_search.models.VendorSearchCategory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VendorSearchDialog : DialogFragment() {

    /**
     * Resolved from Koin on first access, and the two resource ids are turned into strings at that
     * moment, so newInstance must already have set them and the fragment must be attached.
     */
    private val adapter: VendorSearchAdapter by inject {
        parametersOf(getString(vendorTotal), getString(vendorCount))
    }

    /**
     * Created through Koin's viewModel delegate on first access, which is in onCreate when a
     * category is set; isSearching is read only then, so changing it later does not reach this
     * presenter.
     */
    private val viewModel: VendorSearchContract by viewModel<VendorSearchPresenter> {
        parametersOf(isSearching)
    }
    /**
     * Null only on an instance not built by newInstance; onCreate uses it to decide whether the
     * dialog stays open.
     */
    private var category: VendorSearchCategory? = null
    private var titleRes: Int = 0
    private var headerRes: Int = 0
    /**
     * String resource ids rather than numbers, resolved to text for the adapter factory.
     */
    private var vendorTotal: Int = 0
    private var vendorCount: Int = 0
    private var showStillLooking: Boolean = true
    private var allowAdd: Boolean = false
    private var isSearching: Boolean = false
    /**
     * Kept as plain fields and forwarded to the presenter in onViewCreated, except
     * onVendorSelected, which the list's item click calls directly.
     */
    var onSearchText: ((String) -> Unit)? = null
    var onAddText: ((String) -> Unit)? = null
    var onSubmit: ((String, String) -> Unit)? = null
    var onVendorSelected: ((SearchVendorItem) -> Unit)? = null
    /**
     * Per-instance flag, so a new dialog instance runs the full setup again on its first resume.
     */
    private var isFirstResume: Boolean = true

    companion object {
        /**
         * vendorTotal and vendorCount are the footer's texts (shown after the results): the
         * not-found caption and its button.
         */
        fun newInstance(
            category: VendorSearchCategory,
            titleRes: Int,
            headerRes: Int,
            vendorTotal: Int,
            vendorCount: Int,
            showStillLooking: Boolean = true,
            allowAdd: Boolean = true,
            isSearching: Boolean = false,
            onSearchText: ((String) -> Unit)? = null,
            onAddText: ((String) -> Unit)? = null,
            onSubmit: ((String, String) -> Unit)? = null,
            onVendorSelected: ((SearchVendorItem) -> Unit)? = null
        ): VendorSearchDialog {
            val fragment = VendorSearchDialog().apply {
                this.category = category
                this.titleRes = titleRes
                this.headerRes = headerRes
                this.vendorTotal = vendorTotal
                this.vendorCount = vendorCount
                this.showStillLooking = showStillLooking
                this.allowAdd = allowAdd
                this.isSearching = isSearching
                this.onSearchText = onSearchText
                this.onAddText = onAddText
                this.onSubmit = onSubmit
                this.onVendorSelected = onVendorSelected
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // A dialog recreated by the system goes through the no-argument constructor, so its
        // category, texts and callbacks are unset and it closes itself.
        if (category != null) {
            observeViewModel()
        } else {
            dismiss()
        }
    }

    private fun updateSearchButton() {
        requireView().findViewById<TextView>(R.id.btn_search).text =
            getString(R.string.hsc_vendor_search_search_button, viewModel.selectedCategory.name)
    }

    private fun updateSubtitle() {
        requireView().findViewById<TextView>(R.id.tv_question_subtitle).text =
            getString(R.string.hsc_vendor_search_question_subtitle, viewModel.selectedCategory.name)
    }

    /**
     * Both texts read the presenter's selected category, so this must run after onViewCreated has
     * called selectCategory.
     */
    private fun refreshTexts() {
        updateSubtitle()
        updateSearchButton()
    }

    /**
     * Registered in onCreate with the fragment as lifecycle owner, so values reach these observers
     * only once the fragment is started, after onCreateView and onViewCreated; that is why each
     * one can call requireView().
     */
    private fun observeViewModel() =
        viewModel.run {
            // An error closes the dialog, and hiding the keyboard first is skipped when no context
            // is attached.
            errorEvents.observe(this@VendorSearchDialog) {
                it?.consume {
                    context?.let { context ->
                        KeyboardUtils.hideKeyboard(context, requireView().findViewById<EditText>(R.id.etVendorSearch))
                    }
                    dismiss()
                }
            }
            closeEvents.observe(this@VendorSearchDialog) {
                it.consume {
                    // Clearing the field also fires the text watcher once it is attached, which
                    // pushes an empty query and hides the clear button.
                    requireView().findViewById<EditText>(R.id.etVendorSearch).setText(null)
                }
            }
            // True shows the progress bar and hides the small lens icon; false does the reverse.
            isEmpty.observe(this@VendorSearchDialog) {
                requireView().findViewById<ProgressBar>(R.id.vendorLoading).setVisibleOrGone(it)
                requireView().findViewById<ImageView>(R.id.miniLens).setVisibleOrGone(!it)
            }
            // The emitted Int is used directly as a View visibility constant, but with
            // showStillLooking false the section is set to GONE whatever value arrives.
            resultCount.observe(this@VendorSearchDialog) {
                when {
                    showStillLooking -> requireView().findViewById<ViewGroup>(R.id.clStillLookingSection).visibility = it
                    !showStillLooking -> requireView().findViewById<ConstraintLayout>(R.id.clStillLookingSection).visibility = View.GONE
                }
            }

            isLoading.observe(this@VendorSearchDialog) {
                // True shows the green checked box, false the grey unchecked one.
                requireView().findViewById<ImageView>(R.id.check_icon).setImageResource(
                    if (it) R.drawable.ic_checkbox_checked_green else R.drawable.ic_checkbox_unchecked_grey
                )
            }

            title.observe(this@VendorSearchDialog) {
                // Setting the text also runs the text watcher, so once setupListeners has run this
                // value goes back into searchQuery.
                requireView().findViewById<EditText>(R.id.etVendorSearch).setText(it)
                requireView().findViewById<TextView>(R.id.btn_add).text = getString(R.string.hsc_add, it)
            }

            isFiltered.observe(this@VendorSearchDialog) {
                requireView().findViewById<ViewGroup>(R.id.clHired).visibility = if (it) View.VISIBLE else View.GONE
            }

            vendors.observe(this@VendorSearchDialog) {
                // Only triggers a redraw, because the adapter reads its rows from
                // viewModel.vendors, which setupAdapter assigns.
                adapter.notifyDataSetChanged()
            }

            totalCount.observe(this@VendorSearchDialog) {
                // Like resultCount, the value is applied as a raw visibility constant, here to the
                // result list.
                requireView().findViewById<ViewGroup>(R.id.rvItems).visibility = it
            }
        }

    private fun setupAdapter() {
        adapter.run {
            items = viewModel.vendors
            // The caller's callback runs before the presenter is told about the pick.
            itemClickListener = {
                onVendorSelected?.invoke(it)
                viewModel.onVendorSelected(it)
            }
            footerClickListener = {
                viewModel.refresh()
            }
        }
        view?.findViewById<RecyclerView>(R.id.rvItems)?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@VendorSearchDialog.adapter

            // Add the divider only once, the list is set up again when the view is recreated
            if (itemDecorationCount == 0) {
                val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                // Throws if the divider drawable cannot be loaded.
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_item_divider_gray)!!)
                addItemDecoration(dividerItemDecoration)
            }
            RecyclerViewUtils.hideKeyboardOnScroll(this, requireView().findViewById<EditText>(R.id.etVendorSearch))
        }
    }

    private fun setupListeners() {
        // Each control forwards to exactly one presenter method, and the check icon and its label
        // both call loadNextPage, so either one works as the tap target.
        requireView().findViewById<ImageView>(R.id.x).setOnClickListener {
            viewModel.reset()
        }

        requireView().findViewById<TextView>(R.id.btn_search).setOnClickListener {
            viewModel.scrollToTop()
        }

        requireView().findViewById<TextView>(R.id.btn_add).setOnClickListener {
            viewModel.retry()
        }

        requireView().findViewById<ImageView>(R.id.check_icon).setOnClickListener {
            viewModel.loadNextPage()
        }

        requireView().findViewById<TextView>(R.id.tv_check_text).setOnClickListener {
            viewModel.loadNextPage()
        }

        requireView().findViewById<ImageView>(R.id.iv_input_x).setOnClickListener {
            viewModel.clear()
        }

        requireView().findViewById<EditText>(R.id.etVendorSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change, including ones made by setText in the title and close
                // observers, is pushed to searchQuery as a String.
                viewModel.searchQuery.onNext("$s")
                requireView().findViewById<ImageView>(R.id.iv_input_x).setVisibleOrGone(!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title)?.setText(titleRes)
        view.findViewById<TextView>(R.id.tv_header)?.setText(headerRes)
        // The category must be selected here, before the first onResume, because refreshTexts
        // reads selectedCategory.name.
        category?.let { viewModel.selectCategory(it) }
        viewModel.run {
            // The flags and callbacks are handed to the presenter, which decides when to invoke
            // them.
            setRefreshing(allowAdd)
            setQueryListener(onSearchText)
            setTextListener(onAddText)
            setSearchListener(onSubmit)
        }
        context?.let {
            // The keyboard opens on the search field straight away, and the root layout is set up
            // to dismiss it.
            KeyboardUtils.showKeyboard(
                it,
                view.findViewById<EditText>(R.id.etVendorSearch)
            )
            val rootView = view.findViewById<ConstraintLayout>(R.id.root_layout)
            KeyboardUtils.setupKeyboardDismiss(it, rootView)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog's content is set, which
        // DialogFragment does after this method returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets full screen width and wrapped height; onResume later replaces this with
        // MATCH_PARENT in both directions.
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_vendor_search, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the window fills the screen after returning as well.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Views are set up on the first resume only; later resumes skip the enter animation
        if (isFirstResume) {
            // Cleared first so the setup below runs once per instance; the adapter and listeners
            // are attached after the texts, which need the selected category.
            isFirstResume = false
            dialog?.window?.setWindowAnimations(R.style.FadeAnimation)
            refreshTexts()
            setupAdapter()
            setupListeners()
        } else {
            dialog?.window?.setWindowAnimations(R.style.FadeAnimation_NoEnterAnimation)
        }
    }
}
