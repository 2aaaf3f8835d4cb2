/*
 * A bottom sheet dialog shows a selectable list that comes either from a fixed item list or from
 * the view state of a SelectorView. The companion build method is the entry point: it copies its
 * arguments into mutable fields and wires the adapter's header and item clicks before the sheet is
 * shown. When the view is created, the sheet sets up the binding and starts observing view state.
 * It then either pushes the fixed items into the adapter or hands the range to the view model. A
 * header row can open an input sheet for creating a new entity, and a successful add dismisses
 * this sheet and forwards the event.
 */
package selectorsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import app.ui.util.setVisibleOrGone
import app.tracking.AnalyticsEvent
import br.com.casamentos.launcher.R
import app.binding.SelectorBottomSheetBinding as FragmentSelectorBottomSheetBinding
import app.ui.util.createCustomSnackbar
import app.ui.util.prepareBottomSheet
import app.entities.events.BasicInputBottomSheet
import app.entities.events.EntityEvent
import app.entities.events.EntityViewModel
import app.ui.toolbar.SelectorAdapter
import app.ui.toolbar.SelectorItemType
import ui.bottomsheet.model.SelectorItem as SelectorBottomSheetItem
import ui.bottomsheet.model.SimpleSelectorItem
import ui.bottomsheet.contract.SelectorView
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import org.koin.android.ext.android.inject

/**
 * Generic and customisable bottom sheet that displays a list of options or items to be
 * selected by the user.
 *
 * The items are either given directly or loaded through a [SelectorView] implementation.
 */
class SelectorBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every view access below goes
     * through safe calls.
     */
    var binding: FragmentSelectorBottomSheetBinding? = null

    /**
     * Resolved lazily by Koin; build sets its click lambdas on a freshly constructed instance,
     * before the fragment is attached.
     */
    val adapter: SelectorAdapter by inject()

    /**
     * These plain properties are filled by build rather than by fragment arguments.
     */
    var viewModel: SelectorView? = null
    var title: String? = null
    var entityType: String? = null
    var rangeStart: Int? = null
    var rangeEnd: Int? = null
    var items: List<SelectorBottomSheetItem>? = null
    /**
     * Formatted with the lowercased entityType to label the header row.
     */
    var addNewStringResId = R.string.guest_list_selector_add_entity_option
    /**
     * Drives the visibility of viewFullscreen in setupView.
     */
    var showAction = true
    /**
     * Besides being invoked on header click, a non-null value here or in onEntityCreated makes
     * addHeaderItem prepend the header row.
     */
    var onSelectionChanged: ((DialogFragment) -> Unit)? = null
    var onEntityCreated: ((EntityEvent.EntityAdded) -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectorBottomSheetBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal path: item click, cancel, collapse, hide or entity creation.
        onDismissed?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setupView()
        observeViewState()

        // Fixed items take precedence, so the range is not sent to the view model, although its
        // view state is still observed.
        if (items != null) {
            // items is a mutable property, so no smart cast applies; the !! relies on the check
            // just above.
            adapter.updateItems(addHeaderItem(items!!))
        } else {
            viewModel?.setSelectedRange(rangeStart, rangeEnd)
        }
    }

    /**
     * Does nothing when entityViewModel is null. Only EntityAdded events dismiss this sheet and
     * reach onEntityCreated; other events are ignored.
     */
    private fun showBasicInputForm(entityViewModel: EntityViewModel?) {
        entityViewModel?.let {
            val onCreated = { action: EntityEvent ->
                if (action is EntityEvent.EntityAdded) {
                    dismissAllowingStateLoss()
                    onEntityCreated?.invoke(action)
                }
            }
            val onCancelled = {
                showSnackbar(R.string.guest_list_error_changes_not_saved)
            }
            // Shown through parentFragmentManager, the manager hosting this sheet, rather than a
            // child manager of this sheet.
            BasicInputBottomSheet.create(
                item = null,
                presenter = entityViewModel,
                errorMessageProvider = BasicInputFormTitleProvider,
                onStateChanged = onCreated,
                onRetry = onCancelled,
                titleText = getString(R.string.guest_list_creator_form_title, entityType),
                hintText = getString(R.string.guest_list_creator_form_hint, entityType?.capitalize()),
                showRemoveAction = false
            ).show(parentFragmentManager, "BasicInputFormBottomSheetDialog")
        }
    }

    /**
     * Copies the list and inserts a HEADER item with id -1 at index 0 when either callback is set.
     * For example, [A, B] with onEntityCreated set and entityType "Guest" becomes [header, A, B],
     * with the header text built from "guest". With both callbacks null, the result is a plain
     * copy [A, B].
     */
    private fun addHeaderItem(items: List<SelectorBottomSheetItem>): List<SelectorBottomSheetItem> {
        val result = items.toMutableList()
        val isVisible =
            onSelectionChanged != null || onEntityCreated != null
        if (isVisible) {
            result.add(
                0, SimpleSelectorItem(
                    SelectorItemType.HEADER, -1,
                    getString(addNewStringResId, entityType?.toLowerCase(Locale.getDefault()))
                )
            )
        }
        return result
    }

    private fun FragmentSelectorBottomSheetBinding.setupView() {
        // A collapsed or hidden sheet is dismissed instead of staying on screen.
        prepareBottomSheet(
            rootView,
            onCollapsed = { dismissAllowingStateLoss() },
            onHidden = { dismissAllowingStateLoss() }
        )
        viewFullscreen.setVisibleOrGone(showAction)
        tvBottomSheetSelectorTitle.text = this@SelectorBottomSheetDialogFragment.title
        tvBottomSheetSelectorCancel.setOnClickListener { dismissAllowingStateLoss() }
        rvBottomSheetSelectorList.adapter = adapter
        // The error view's retry is wired to the view model and this fragment.
        ceError.attachRetryListener(viewModel, this@SelectorBottomSheetDialogFragment)
    }

    private fun observeViewState() {
        viewModel?.viewState?.observe(this, Observer {
            it?.consume { viewState ->
                binding?.clLoading?.setVisibleOrGone(viewState is ViewState.Loading)
                binding?.ceError?.setVisibleOrGone(viewState is ViewState.Error<*>)
                if (viewState is ViewState.Content<*>) {
                    // An unchecked cast that assumes Content carries a list of selector items; the
                    // adapter list is replaced, with the header re-added.
                    adapter.updateItems(addHeaderItem(viewState.value as List<SelectorBottomSheetItem>))
                } else if (viewState is ViewState.Error<*>) {
                    // The negated flag goes to format, so a NoInternet error calls format(false,
                    // ...) and any other error calls format(true, ...).
                    val isNetworkError = viewState.error is ErrorResponse.NoInternet
                    val message = AnalyticsEvent()
                        .format(
                            !isNetworkError,
                            "SelectorBottomSheetDialogFragment",
                            null
                        )
                    binding?.ceError?.showError(isNetworkError, message)
                }
            }
        })
    }

    /**
     * Silently does nothing once the view is destroyed and binding is null.
     */
    private fun showSnackbar(resId: Int) {
        binding?.rootView?.apply {
            val message = getString(resId)
            val backgroundColor = R.color.color_error
            val duration = Snackbar.LENGTH_SHORT
            createCustomSnackbar(
                message,
                textColor = R.color.white,
                backgroundColor = backgroundColor,
                action = null,
                icon = null,
                callback = null,
                duration = duration
            ).show()
        }
    }

    /**
     * Passed as the input sheet's errorMessageProvider, it negates its flag before formatting, in
     * the same way observeViewState does.
     */
    private object BasicInputFormTitleProvider : (Boolean) -> String? {
        override fun invoke(isOnlineEvent: Boolean): String {
            return AnalyticsEvent().format(
                !isOnlineEvent,
                "BasicInputFormBottomSheetDialog",
                null
            )
        }
    }

    companion object {
        /**
         * entityViewModel is not stored on the fragment; only the header click lambda captures it.
         */
        fun build(
            viewModel: SelectorView? = null,
            entityViewModel: EntityViewModel? = null,
            title: String,
            entityType: String? = null,
            rangeStart: Int? = null,
            rangeEnd: Int? = null,
            items: List<SelectorBottomSheetItem>? = null,
            addNewStringResId: Int = R.string.guest_list_selector_add_entity_option,
            showAction: Boolean = true,
            onSelectionChanged: ((DialogFragment) -> Unit)? = null,
            onEntityCreated: ((EntityEvent.EntityAdded) -> Unit)? = null,
            onItemClicked: ((SelectorBottomSheetItem) -> Unit)? = null,
            onDismissed: (() -> Unit)? = null
        ): SelectorBottomSheetDialogFragment =
            SelectorBottomSheetDialogFragment().apply {

                // Business settings
                this.viewModel = viewModel
                this.title = title
                this.entityType = entityType
                this.rangeStart = rangeStart
                this.rangeEnd = rangeEnd
                this.items = items
                this.addNewStringResId = addNewStringResId
                this.showAction = showAction

                // Callbacks
                this.onSelectionChanged = onSelectionChanged
                this.onEntityCreated = onEntityCreated
                this.onDismissed = onDismissed
                // onSelectionChanged is notified with this fragment first, and then the input form
                // opens, but only when entityViewModel is non-null.
                adapter.headerClick = {
                    onSelectionChanged?.invoke(this)
                    showBasicInputForm(entityViewModel)
                }
                // The sheet is dismissed before the clicked item is handed to onItemClicked, so
                // onDismissed fires as part of the dismissal.
                adapter.itemClick = { item: SelectorBottomSheetItem ->
                    dismissAllowingStateLoss()
                    onItemClicked?.invoke(item)
                }
            }
    }
}
