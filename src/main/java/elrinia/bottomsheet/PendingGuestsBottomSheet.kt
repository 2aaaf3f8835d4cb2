/*
 * Shows pending guests in a bottom sheet where each guest can be confirmed or ignored one at a
 * time, or all confirmed at once. Button and row clicks go to the presenter, and the results come
 * back through its `viewState`. Each emitted event either fills the adapter, removes one guest, or
 * finishes the sheet. The adapter held by the list is the only record of which guests are still
 * shown, and "confirm all" reads its ids from it. The view binding lives only between
 * `onViewCreated` and `onDestroyView`, so every UI call goes through a null-safe access to it.
 */
package elrinia.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import n.a.h.v.util.gone as setGone
import n.a.h.v.util.visible as setVisible
import app.ui.util.setVisibleOrGone
import app.ErrorMessageFormatter
import br.com.casamentos.launcher.R.color as ColorRes
import app.R.LayoutIds
import br.com.casamentos.launcher.R.string as StringRes
import app.R.StyleIds
import app.ui.binding2.GuestListBinding2
import net.talrolor.ui.guestlist.presentation.fragments.pending.adapter.PendingGuestsAdapter
import net.talrolor.ui.guestlist.presentation.fragments.pending.presenter.PendingGuestsPresenter
import net.talrolor.ui.guestlist.presentation.fragments.pending.presenter.PendingGuestsView
import net.talrolor.ui.guestlist.presentation.fragments.pending.state.ErrorState
import net.talrolor.ui.guestlist.presentation.fragments.pending.state.PendingGuestsEvent
import app.ui.util.customSnackbar
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PendingGuestsBottomSheet : BottomSheetDialogFragment() {

    private var binding: GuestListBinding2? = null
    
    // The presenter receives the refresh callback as a definition parameter
    private val viewModel: PendingGuestsView by viewModel<PendingGuestsPresenter> { parametersOf(onRefreshGuestListCallback) }

    private var onRefreshGuestListCallback: (() -> Unit)? = null
    
    private var onConfirmAllSuccess: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A style of 0 is the normal dialog style; only the theme is changed.
        setStyle(0, StyleIds.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(LayoutIds.bottom_sheet_pending_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens before any setup, because every later step reads views through `binding`
        // and does nothing while it is null.
        binding = GuestListBinding2.bind(view)

        setupViews(view)
        observeViewState()
        viewModel.loadPendingGuests()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun setupViews(view: View) {
        setupCancelButton()
        setupConfirmButton()
        setupRecyclerView()
        
        // Dragging the sheet to the collapsed or hidden state dismisses it, so it never rests half
        // open.
        prepareBottomSheet(
            view = view,
            onCollapsed = { dismiss() },
            onHidden = { dismiss() }
        )
        
        binding?.errorView?.attachRetryListener(viewModel, this)
        // Content stays hidden until the first state arrives, because the observer shows it on
        // every emission.
        binding?.contentLayout?.setGone()
    }

    private fun setupCancelButton() {
        binding?.cancelButton?.setSafeOnClickListener { dismiss() }
    }

    private fun setupConfirmButton() {
        // Sends the ids of every guest still in the adapter. If the list has no
        // `PendingGuestsAdapter`, the click does nothing.
        binding?.confirmAllButton?.setSafeOnClickListener {
            (binding?.guestsList?.adapter as? PendingGuestsAdapter)?.let { adapter ->
                viewModel.bulkConfirm(adapter.items.map { guest -> guest.id })
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.guestsList?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = PendingGuestsAdapter(
                items = mutableListOf(),
                onRejectClicked = { guestId -> viewModel.ignoreGuest(guestId) },
                onConfirmClicked = { guestId -> viewModel.confirmGuest(guestId) }
            )
        }
    }

    private fun observeViewState() {
        // Each emission hides the error view and shows the content. `showError` may then hide the
        // content again, and the loading view is shown only for `Loading`.
        viewModel.viewState.observe(this) { result ->
            binding?.loadingView?.setVisibleOrGone(result is ViewState.Loading)
            binding?.contentLayout?.setVisible()
            binding?.errorView?.hide()

            // A `Content` value that is not a `PendingGuestsEvent` is ignored. Any state other
            // than content or error only updates the loading view.
            when (result) {
                is ViewState.Content<*> -> (result.value as? PendingGuestsEvent)?.let { handleUiEvent(it) }
                is ViewState.Error<*> -> showError(result.error)
                else -> Unit
            }
        }
    }

    private fun handleUiEvent(event: PendingGuestsEvent) {
        when (event) {
            is PendingGuestsEvent.ShowPendingList -> handleGuestsLoaded(event)
            is PendingGuestsEvent.GuestIdEvent -> handleGuestsChanged(event)
            is PendingGuestsEvent.NoOpEvent -> handleFinished(event)
        }
    }

    private fun handleFinished(event: PendingGuestsEvent.NoOpEvent) {
        // The refresh callback runs before `dismiss()` and `onConfirmAllSuccess` runs after it. Either
        // callback may be null.
        onRefreshGuestListCallback?.invoke()
        dismiss()
        onConfirmAllSuccess?.invoke()
    }

    private fun handleGuestsLoaded(event: PendingGuestsEvent.ShowPendingList) {
        (binding?.guestsList?.adapter as? PendingGuestsAdapter)?.replaceGuests(event.pendingList)
    }

    private fun handleGuestsChanged(event: PendingGuestsEvent.GuestIdEvent) {
        (binding?.guestsList?.adapter as? PendingGuestsAdapter)?.let { adapter ->
            adapter.removeGuest(event.guestId)
            // Once the last guest is removed, the sheet closes without calling either callback.
            // For example, confirming the only remaining guest leaves zero items and dismisses the
            // sheet.
            if (adapter.items.isEmpty()) dismiss()
        }
    }

    private fun showError(error: Throwable) {
        // A `ThrowableError` keeps the list visible and shows a snackbar. Any other error hides
        // the content and fills the error view, where the formatter's first argument is false only
        // when there is no internet.
        if (error is ErrorState.ThrowableError) showSnackbar(StringRes.guest_list_error_changes_not_saved) else {
            binding?.contentLayout?.setGone()
            val noInternet = error is ErrorResponse.NoInternet
            val msg = ErrorMessageFormatter().format(!noInternet, "PendingGuestsDialogFragment", null)
            binding?.errorView?.showError(noInternet, msg)
        }
    }

    private fun showSnackbar(titleResId: Int) {
        (binding?.root as? CoordinatorLayout)?.customSnackbar(getString(titleResId), ColorRes.white, ColorRes.color_error, duration = -1)?.show()
    }

    companion object {
        /**
         * Both callbacks are kept only in fields of the new instance, not in its arguments bundle.
         */
        fun newInstance(onConfirmAllSuccess: () -> Unit, onRefreshGuestListCallback: () -> Unit): PendingGuestsBottomSheet =
            PendingGuestsBottomSheet().apply {
                this.onConfirmAllSuccess = onConfirmAllSuccess
                this.onRefreshGuestListCallback = onRefreshGuestListCallback
            }
    }
}
