/*
 * Shows a bottom sheet with a title, an optional header switch and a list of setting items that
 * follows the view state of an EventFormSettingsView. create stores every setting in private
 * fields rather than fragment arguments, so after recreation only the title is restored, through
 * onSaveInstanceState and restoreState. onViewCreated binds the layout, restores the title, wires
 * the views and then observes the view model, so the adapter is attached before any Content state
 * arrives. Content states fill the adapter, and Error states show either a snackbar or the
 * connection error view. Done reports the switch state and dismisses; onDismiss runs its callback
 * only when the view model allows saving.
 */
package app.events.form.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import n.a.h.v.util.gone as setGone
import app.ui.util.setVisibleOrGone
import app.entities.events.BasicInputBottomSheet
import app.entities.events.EntityEvent
import app.entities.events.EntityViewModel
import app.ui.util.customSnackbar
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import app.platform.modules.feature.events.R
import app.platform.modules.feature.events.databinding.BottomSheetEventFormSettingsBinding
import dravanex.adapter.SettingsAdapter
import dravanex.model.EventFormSettingItem
import dravanex.model.EventFormSettingItem.ButtonItem
import dravanex.model.EventFormSettingsFailure
import dravanex.view.EventFormSettingsView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import net.wellavik.libraries.base.classes.ViewState
import org.koin.android.ext.android.getKoin

/**
 *  Bottom sheet dialog fragment for showing settings in a list
 */
class SettingsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Factory method to create new instances
     *
     * Use this method to create new instances of the fragment
     *
     * @param eventId the id of the event
     * @param titleRes int resource for the title text
     */
    companion object {
        /**
         * fieldName becomes the list title and hint becomes a button item appended to the list.
         * The two additional-info ids become the title and hint of the confirmation sheet. All of
         * these live only in fields of the new instance.
         */
        fun create(
            eventId: Int,
            isSwitchChecked: Boolean? = null,
            @StringRes titleRes: Int,
            @StringRes secondaryTitleRes: Int? = null,
            @StringRes fieldName: Int? = null,
            @StringRes hint: Int? = null,
            @StringRes topOfListAdditionalInfo: Int? = null,
            @StringRes bottomOfListAdditionalInfo: Int? = null,
            viewModel: EventFormSettingsView? = null,
            dataBehaviour: EntityViewModel? = null,
            onSwitchChanged: ((Boolean) -> Unit)? = null,
            onDismissCallback: (() -> Unit)? = null
        ): SettingsBottomSheet {
            return SettingsBottomSheet().apply {
                this.entityId = eventId
                this.switchChecked = isSwitchChecked
                this.titleResId = titleRes
                this.headerTitleResId = secondaryTitleRes
                this.listTitleResId = fieldName
                this.buttonTitleResId = hint
                this.primaryTextResId = topOfListAdditionalInfo
                this.secondaryTextResId = bottomOfListAdditionalInfo
                this.viewModel = viewModel
                this.selection = dataBehaviour
                this.onSwitchChanged = onSwitchChanged
                this.onDismissCallback = onDismissCallback
            }
        }
    }

    //region vars
    private var binding: BottomSheetEventFormSettingsBinding? = null

    /** ViewModel*/
    private var viewModel: EventFormSettingsView? = null

    /** id of the entity*/
    private var entityId: Int = 0

    /**
     * Null hides the header section and leaves the switch at its layout default; a value sets the
     * switch's starting state.
     */
    private var switchChecked : Boolean? = null

    /** resource id for the title text*/
    private var titleResId: Int = 0

    /** resource id for the header title text*/
    private var headerTitleResId: Int? = null

    /** resource id for the list title text*/
    private var listTitleResId: Int? = null

    /** resource id for the button title text*/
    private var buttonTitleResId: Int? = null

    /** resource id for the primary text */
    private var primaryTextResId: Int? = null

    /** resource id for the secondary text */
    private var secondaryTextResId: Int? = null

    /** selected entity*/
    private var selection: EntityViewModel? = null

    /** switch changed listener*/
    private var onSwitchChanged: ((switchChecked: Boolean) -> Unit)? = null

    /** callback invoked on dismissing the dialog fragment */
    private var onDismissCallback: (() -> Unit)? = null

    /** lazy initializer of the adapter */
    private val adapter by lazy { getKoin().get<SettingsAdapter>() }

    /** title key to retrieve a title from bundle*/
    private val titleKey = "SETTING_TITLE"
    //endregion

    //region fun
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the transparent theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    /**
     * Restores the title from the saved state, dismissing the sheet if it is missing
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        // On a fresh start there is no saved state, so the fields set by create stand. After
        // recreation, a missing or non-Int title value dismisses the sheet.
        savedInstanceState?.run {
            (get(titleKey) as? Int)?.let {
                titleResId = it
            } ?: dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the dialog adds the view itself; the binding is created
        // later, in onViewCreated.
        val view = inflater.inflate(
            R.layout.bottom_sheet_event_form_settings,
            container,
            false
        )
        return view
    }

    /**
     * Show a confirmation dialog with two actions
     */
    private fun showConfirmationDialog(){

        // A missing resource id becomes an empty string rather than a failed lookup.
        val primaryText = primaryTextResId?.let { getString(it) } ?: ""
        val secondaryText = secondaryTextResId?.let { getString(it) } ?: ""

        // The confirmation sheet uses selection as its presenter. Only an EntityAdded event
        // reacts: it turns loading on and calls onBackPressed on the view model, and every other
        // event is ignored.
        val bottomSheet = BasicInputBottomSheet.create(
            item = null,
            presenter = selection,
            errorMessageProvider = null,
            onStateChanged = { newEntity ->
                if (newEntity is EntityEvent.EntityAdded) {
                    viewModel?.let {
                        it.showLoading(true)
                        it.onBackPressed()
                    }
                }
            },
            onRetry = {},
            titleText = primaryText,
            hintText = secondaryText,
            showRemoveAction = false

        )

        // The sheet is shown on the parent manager, with the class's simple name as its tag.
        bottomSheet.show(parentFragmentManager, bottomSheet::class.java.simpleName)
    }

    /**
     *  Shows an error snackbar if the changes were not saved
     */
    private fun showSaveError(e: Throwable?) {
        // Only SettingNotSaved gets a snackbar here; SettingsNotLoaded is shown by the connection
        // error view instead. The snackbar appears only if the binding root is a
        // CoordinatorLayout.
        if (e is EventFormSettingsFailure.SettingNotSaved) {
            showSnackbar(R.string.guest_list_error_changes_not_saved)
        }
    }

    /**
     *  Submits a copy of the items to the adapter, adding the button item if there is a button title
     */
    private fun populateList(content: ViewState.Content<*>) {
        (content.value as? List<EventFormSettingItem>)?.toMutableList()?.let { itemList ->
            buttonTitleResId?.let {
                // The item list is a mutable copy, so the view state's list is never changed. For
                // example, three items plus a button title give four items, with the button last.
                val buttonText = getString(it)
                itemList.add(ButtonItem(title = buttonText))
            }
            adapter.submitItems(itemList)
            binding?.run {
                val isSwitchChecked = switchSetting.isChecked
                // The container needs both items and a checked switch. An empty list with a button
                // title still holds one item, so the container shows once the switch is on.
                llListContainer.setVisibleOrGone(itemList.isNotEmpty() && isSwitchChecked)
            }
        }
    }

    /**
     * Sets up the views
     */
    private fun setUpViews(view: View) {
        binding?.run {
            tvBottomSheetTitle.text = getString(titleResId)
            tvBottomSheetDone.setSafeOnClickListener {
                viewModel?.showLoading(false)
                // Loading is turned off, and the switch state at this moment is passed on before
                // the sheet closes.
                onSwitchChanged?.run { invoke(switchSetting.isChecked) }
                dismiss()
            }
            headerTitleResId?.let {
                tvHeaderTitle.text = getString(it)
            }
            switchChecked?.let {
                switchSetting.isChecked = it
            }
            // The header section appears only when create received a switch state.
            llHeaderSection.setVisibleOrGone(switchChecked != null)
            listTitleResId?.let {
                tvListTitle.text = getString(it)
            }
            // The list container starts hidden. populateList or the switch listener shows it
            // later, and the listener is set after the initial isChecked assignment, so that
            // assignment does not toggle the container.
            llListContainer.setGone()
            // The list title and recycler appear only when a list title id was given.
            tvListTitle.setVisibleOrGone(listTitleResId != null)
            rvSettings.setVisibleOrGone(listTitleResId != null)

            // A tapped item's id goes to showErrorMessage, and the button item opens the
            // confirmation sheet.
            adapter.onItemClickListener = { viewModel?.showErrorMessage(it.id) }
            adapter.onButtonClickListener = { showConfirmationDialog() }
            rvSettings.adapter = adapter

            switchSetting.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                llListContainer.setVisibleOrGone(isChecked)
            }

            // The retry listener is given both the view model and this fragment.
            connectionErrorView.attachRetryListener(viewModel, this@SettingsBottomSheet)
        }
        // Collapsing or hiding the sheet dismisses the dialog, so it never stays open in a
        // collapsed state.
        prepareBottomSheet(
            view,
            onCollapsed = {
                dismiss()
            }, onHidden = {
                dismiss()
            })
    }

    /**
     *  Observe the view model
     */
    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, and nothing is observed when the view model
        // is null.
        viewModel?.viewState
            ?.observe(this) { state ->

                binding?.loadingView?.apply {
                    // The loading view tracks the Loading state on every emission.
                    setVisibleOrGone(state is ViewState.Loading)
                }

                binding?.connectionErrorView?.apply {
                    // The connection error view appears only for a SettingsNotLoaded error, and
                    // every other state hides it.
                    setVisibleOrGone(state is ViewState.Error<*> && state.error is EventFormSettingsFailure.SettingsNotLoaded)
                }

                // Content fills the list and errors go to showSaveError; any other state only
                // changes the two views above.
                when (state) {
                    is ViewState.Content<*> -> populateList(state)
                    is ViewState.Error<*> -> showSaveError(state.error)
                    else -> Unit
                }
            }
    }

    /**
     * Show an error snackbar
     */
    @VisibleForTesting
    internal fun showSnackbar(@StringRes message: Int) {
        (binding?.root as? CoordinatorLayout)?.let { view ->
            view.customSnackbar(
                title = getString(message),
                textColor = R.color.white,
                backgroundColor = R.color.color_error,
                duration = Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroyView() {
        // Clearing the binding makes later observer callbacks and listeners skip their view work
        // through the null checks.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null view model or a false isSaveEnabled skips the callback.
        if (viewModel?.isSaveEnabled == true) {
            onDismissCallback?.invoke()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the title id is saved.
        outState.putInt(titleKey, titleResId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must exist before restoreState, which may dismiss, and before setUpViews and
        // the observer use it.
        binding = BottomSheetEventFormSettingsBinding.bind(view)
        restoreState(savedInstanceState)
        setUpViews(view)
        observeViewModel()

        viewModel?.onBackPressed()
    }
    //endregion
}
