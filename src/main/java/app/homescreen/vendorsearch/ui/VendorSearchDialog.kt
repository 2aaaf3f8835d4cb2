/*
 * Shows vendor search as a full-screen dialog driven by VendorSearchViewModel. It is tied to a
 * HomeViewModel and a lifecycle owner, which must be supplied through create before the fragment
 * is created. onCreate hands the home view model over, clears its selected vendor, records where
 * the dialog was opened from and subscribes to events; without hscVM it dismisses straight away.
 * The list is built on the first onResume, and later resumes only change the window animation.
 * Loading on the home view model closes the dialog, a selected vendor is forwarded to the shared
 * view model, and a progress event empties the search field.
 */
package app.homescreen.vendorsearch.ui


import app.styles.R
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.countdown.HomeViewModel
import app.styles.BR
import app.di2.ViewIds
import app.ui.base.BaseDialogFragment
import app.ui.base.SharedViewModel
import app.ui.base.SingleEvent
import app.ui.util.KeyboardUtils
import app.ui.util.RecyclerViewUtils

class VendorSearchDialog : BaseDialogFragment<VendorSearchViewModel, SharedViewModel>() {

    enum class OpenOrigin {
        FROM_HOME,
        FROM_EDIT_PROFILE,
        FROM_SUMMARY_PROFILE
    }

    override val layoutResId: Int = R.layout.dialog_vendor_search
    private var firstShow: Boolean = true

    /**
     * Assigned only in create, so an instance built any other way reaches onCreate without it and
     * dismisses itself.
     */
    lateinit var hscVM: HomeViewModel
    lateinit var owner: LifecycleOwner
    private var origin: OpenOrigin? = null

    companion object Factory {
        fun create(hscVM: HomeViewModel,
                   owner: LifecycleOwner,
                   behavior: OpenOrigin): VendorSearchDialog {

            val dialog = VendorSearchDialog()

            dialog.hscVM = hscVM
            dialog.owner = owner
            dialog.origin = behavior

            return dialog
        }
    }

    override val bindingVariables: Map<Int, ViewModel>
        get() = mapOf(BR.viewModel to viewModel,
                      BR.sharedViewModel to sharedViewModel,
                      BR.hscVM to hscVM)

    fun observeViewModel() {
        // Keyboard
        hscVM.state.showLoadingEvent.observe(this, Observer { it?.handle {
            context?.let { KeyboardUtils.hideKeyboard(it, view?.findViewById<EditText>(ViewIds.etVendorSearch)) }
            dismiss()
        }})

        // Vendor selected
        viewModel.vendorSelectedEvent.observe(this, Observer { it?.handle {
            // The selection payload is wrapped in a new SingleEvent so that observers of the
            // shared view model consume it once.
            sharedViewModel.pairBoolEvent.value = SingleEvent(it)
        }})

        // Clear search text
        viewModel.showProgressEvent.observe(this, Observer { it?.handle {
            requireView().findViewById<EditText>(ViewIds.etVendorSearch).setText(null)
        }})
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)

        if (::hscVM.isInitialized) {
            viewModel.hscVM = hscVM
            // Clears any earlier selection before the observers are registered and the profile
            // load starts.
            viewModel.hscVM.state.selectedVendor.value = null

            viewModel.sourceScreen.value = origin

            observeViewModel()
            viewModel.loadProfileIfNeeded()
        } else {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hscVM.state.dialogVisible = false
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, once the dialog window exists, so the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        if (firstShow) {
            firstShow = false
            dialog?.window?.setWindowAnimations(R.style.FadeAnimation)
            setupRecycler()
        } else {
            // Later resumes switch to the style without an enter animation, so the fade-in plays
            // only on first show.
            dialog?.window?.setWindowAnimations(R.style.FadeAnimation_NoEnterAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { KeyboardUtils.showKeyboard(it, requireView().findViewById(ViewIds.etVendorSearch)) }
        KeyboardUtils.setupHideKeyboardOnTouch(activity, requireView().findViewById<ConstraintLayout>(ViewIds.root_layout))
    }

    fun setupRecycler(): RecyclerView? {

        return view?.findViewById<RecyclerView>(ViewIds.rvItems)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // The view model acts as the listener and receives item clicks and load-more requests.
            // The adapter's lifecycle follows the owner passed to create.
            adapter = VendorSearchAdapter(viewModel.vendorItems, viewModel).apply {
                bindLifecycle(owner)
            }

            // This guard keeps a single divider if the recycler is set up again on the same view.
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    .apply {
                        setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_item_divider_gray)!!)
                    })
            }

            RecyclerViewUtils.hideKeyboardOnScroll(this, requireView().findViewById<EditText>(ViewIds.etVendorSearch))
        }
    }
}
