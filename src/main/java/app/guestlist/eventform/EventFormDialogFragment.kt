/*
 * Runs a bottom sheet that creates an event when no id is passed, or edits, configures and removes
 * an existing one. onViewCreated binds the views and wires a name watcher that turns Done on at
 * three or more characters. It then subscribes to the settings clicks, observes the form view
 * model's viewState and last calls loadEventForm. A Content state either fills the form or closes
 * the sheet and runs one host callback; an Error state shows a snackbar or the connection error
 * view. The meal and table switch values live in loadingSubject and savingSubject of the settings
 * presenter. Child sheets write them, bindEventInfo seeds them, and Done reads them when saving.
 */
package app.guestlist.eventform

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import n.a.h.v.util.visible as setVisible
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import guest.event.EventError
import app.ErrorMessageFormatter
import app.planner.features.common.R as CommonR
import app.dialog.model.AlertDialogButton
import app.ui.util.buildAlertDialog
import app.ui.util.customSnackbar
import app.ui.util.KeyboardUtils.hideKeyboard
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import app.planner.features.guests.guestlist.R
import app.ui.binding2.SettingsBinding
import app.guestlist.map.eventform.seating.EventFormAdapter
import dravanex.state.EventFormFailure
import dravanex.state.EventSaveState
import guestlist.lists.GuestListContract
import guestlist.lists.GuestListViewModel
import guestlist.menus.GuestMenuContract
import guestlist.menus.GuestMenuViewModel
import app.events.form.settings.SettingsBottomSheet
import eventform.presenter.EventFormContract
import eventform.presenter.EventFormViewModel
import net.wellavik.planner.multi.guestlist.presentation.list.actions.GuestListActions
import net.wellavik.planner.multi.guestlist.presentation.list.actions.GuestListPresenter
import n.a.m.d.b.k.a.b.eventmenu.EventMenuViewModel
import n.a.m.d.b.k.a.b.eventmenu.MenuItemActions
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.EventFormInfo
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormSetting
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormSetting.CREATE_LISTS
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormSetting.CREATE_SEATING_CHART
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormSetting.REMOVE_EVENT
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormSetting.TRACK_MEALS
import net.wellavik.planner.ui.views.staticinputview.StaticInputView
import androidx.lifecycle.ViewModel

/**
 * Holds no event state of its own beyond the arguments; the form data comes from viewState and the
 * switch values from the shared settings presenter.
 */
class EventFormDialogFragment : BottomSheetDialogFragment() {

    /** Read from the arguments newInstance sets, so a sheet the system recreates keeps it. */
    private val eventId: Int?
        get() = arguments?.takeIf { it.containsKey(EVENT_ID_KEY) }?.getInt(EVENT_ID_KEY)

    /**
     * Runs whenever a child SettingsBottomSheet reports its own dismissal, not when this sheet
     * closes.
     */
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Runs after the sheet dismisses itself on an Idle content state.
     */
    private var onRetryCallback: (() -> Unit)? = null
    /**
     * Receives the id carried by a CreatedEvent state, after the sheet has been dismissed.
     */
    private var onEventSavedListener: ((Int) -> Unit)? = null
    /**
     * Runs after the sheet dismisses itself on a Started content state. None of these callbacks is
     * stored in the arguments, so the host must set them on each instance.
     */
    private var onCancelCallback: (() -> Unit)? = null

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var binding: SettingsBinding? = null
    /** The settings click subscriptions of the current view, disposed with it. */
    private val viewDisposables = CompositeDisposable()

    /**
     * Each view model is created on first access and given eventId, which is null in create mode.
     * The meal and list contracts drive a child sheet's screen, while the two action view models
     * below are passed to it as dataBehaviour.
     */
    private val trackMealsViewModel: GuestMenuContract by viewModel<GuestMenuViewModel> { parametersOf(eventId) }
    private val listsViewModel: GuestListContract by viewModel<GuestListViewModel> { parametersOf(eventId) }
    private val menuItemsViewModel: MenuItemActions by viewModel<EventMenuViewModel> { parametersOf(eventId) }
    private val guestListsViewModel: GuestListActions by viewModel<GuestListPresenter> { parametersOf(eventId) }
    private val viewModel: EventFormContract by viewModel<EventFormViewModel> { parametersOf(eventId) }
    /**
     * The adapter is injected with true when eventId is null, which is the create-new-event mode;
     * every view model above reads eventId lazily, from the arguments set through newInstance.
     */
    private val settingsList: EventFormAdapter by inject { parametersOf(eventId == null) }

    companion object {
        /**
         * Done turns active only when the name has at least this many characters: "ab" leaves it
         * grey, "abc" turns it accent.
         */
        private const val MIN_CHARACTERS = 3
        private const val EVENT_ID_KEY = "eventId"

        /**
         * A null id writes no key, so the eventId getter returns null and the sheet runs in create
         * mode; a non-null id such as 7 is read back as 7.
         */
        fun newInstance(eventId: Int?): EventFormDialogFragment {
            return EventFormDialogFragment().apply {
                arguments = Bundle().apply { eventId?.let { putInt(EVENT_ID_KEY, it) } }
            }
        }
    }

    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    fun setOnRetryCallback(callback: () -> Unit) {
        onRetryCallback = callback
    }

    fun setOnEventSavedListener(listener: (Int) -> Unit) {
        onEventSavedListener = listener
    }

    fun setOnCancelCallback(callback: () -> Unit) {
        onCancelCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the transparent theme applies to it.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching; the dialog attaches the view itself.
        return inflater.inflate(R.layout.bottom_sheet_event_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound first, because setupViews and every later step reach the views only through
        // binding.
        binding = SettingsBinding.bind(view)
        setupViews()
        // The sheet cannot be dragged, and a collapsed or hidden sheet dismisses itself instead of
        // staying around half open.
        prepareBottomSheet(view, draggable = false, onCollapsed = { dismiss() }, onHidden = { dismiss() })
        observeViewModel()
        // Comes last, so the adapter, click subscriptions and viewState observer are in place
        // before the first state arrives.
        viewModel.loadEventForm()
    }

    override fun onDestroyView() {
        // Released here, which is why every later use of binding is null-safe. The click
        // subscriptions go too, so a view model that outlives this view keeps no handler on it.
        viewDisposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Hides the keyboard when the sheet stops, if a view still exists.
        binding?.root?.let { dialogView ->
            context?.let { hideKeyboard(it, dialogView) }
        }
        super.onStop()
    }

    private fun setupViews() {
        binding?.let { binding ->
            binding.connectionError.attachRetryListener(viewModel, this)
            binding.tvBottomSheetCancel.setSafeOnClickListener {
                dismiss()
            }
            binding.eventName.apply {
                // Looks up the input inside the custom input view; if that id is absent, no
                // watcher is added and Done stays inactive.
                findViewById<EditText>(R.id.etInput)?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The floating title is shown as soon as there is any text, and made
                        // invisible without collapsing when the field is empty.
                        setTitleEnabled(binding.eventName, !s.isNullOrEmpty())
                        // A null text counts as length 0, which takes the grey branch.
                        if (s?.length ?: 0 >= MIN_CHARACTERS) {
                            binding.tvBottomSheetDone.run {
                                setTextColorRes(this, R.color.color_accent)
                                // Replaces the click listener on every qualifying keystroke, so
                                // the save always uses the latest text.
                                setupDoneClick(this, s.toString())
                            }
                        } else {
                            setTextColorRes(binding.tvBottomSheetDone, R.color.color_grey7)
                            // Clearing the listener makes a short name unsaveable, not just grey.
                            binding.tvBottomSheetDone.setSafeOnClickListener(null)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
            binding.rvSettings.adapter = settingsList
        }
    }

    private fun observeViewModel() {
        val settingsInformation = viewModel.settingsInformation
        // The adapter gets the same presenter object the fragment reads, so both see the same
        // click subjects.
        settingsList.presenter = settingsInformation
        // Each emitted setting opens its child sheet, through onSettingSelected.
        settingsInformation.clicks.settingSubject.subscribe { setting ->
            onSettingSelected(setting)
        }.apply { this.addTo(viewDisposables) }
        // Any emission here opens the remove confirmation, whatever value it carries.
        settingsInformation.clicks.validSubject.subscribe {
            showRemoveEventDialog()
        }.apply { this.addTo(viewDisposables) }

        viewModel.viewState.observe(this, Observer { viewState ->
            binding?.loading?.setVisibleOrGone(viewState is ViewState.Loading)
            binding?.connectionError?.hide()
            when (viewState) {
                is ViewState.Content<*> -> {
                    handleContentState(viewState)
                }
                is ViewState.Error<*> -> handleErrorState(viewState)
                else -> Unit
            }
        })
    }

    private fun setupDoneClick(doneView: TextView, eventName: String) {
        // Reads the switch values at click time rather than at setup, so changes made in child
        // sheets after typing are included. An empty subject counts as false.
        doneView.setSafeOnClickListener {
            hideKeyboard(doneView.context, it)
            val menuEnabled = viewModel.settingsInformation.clicks.loadingSubject.value ?: false
            val tablesEnabled = viewModel.settingsInformation.clicks.savingSubject.value ?: false
            viewModel.saveEvent(eventName, menuEnabled, tablesEnabled)
        }
    }

    /**
     * Checks each state type on its own. Only ReceivedFormInfo keeps the sheet open; Idle,
     * CreatedEvent and Started dismiss it before running their callbacks.
     */
    private fun handleContentState(content: ViewState.Content<*>) {
        (content.value as? EventSaveState.ReceivedFormInfo)?.let { receivedInfo ->
            receivedInfo.form.let { eventInfo ->
                bindEventInfo(eventInfo)
            }
        }

        (content.value as? EventSaveState.Idle)?.let {
            dismiss()
            onRetryCallback?.invoke()
        }
        (content.value as? EventSaveState.CreatedEvent)?.let { createdEvent ->
            dismiss()
            onEventSavedListener?.invoke(createdEvent.id)
        }
        (content.value as? EventSaveState.Started)?.let {
            dismiss()
            onCancelCallback?.invoke()
        }
    }

    /**
     * A missing event closes the sheet, and the known form failures each show a snackbar. Every
     * other error goes to the connection error view with a no-internet flag.
     */
    private fun handleErrorState(error: ViewState.Error<*>) {
        when (error.error) {
            is EventError.NotFoundError -> dismiss()
            is EventFormFailure.InvalidEventName -> showErrorSnackbar(R.string.guest_list_error_table_name_characters)
            is EventFormFailure.EventNotRemoved -> showErrorSnackbar(R.string.guest_list_event_settings_remove_event_error)
            is EventFormFailure.EventNotSaved -> showErrorSnackbar(R.string.guest_list_error_changes_not_saved)
            else -> {
                val noInternet = error.error is ErrorResponse.NoInternet
                // The formatter gets the negated flag and this class name as a tag.
                val connectionErrorMessage = ErrorMessageFormatter().format(!noInternet, "EventFormDialogFragment", null)
                binding?.connectionError?.showError(noInternet, connectionErrorMessage)
            }
        }
    }

    /**
     * Fills the form from loaded data. It also seeds both subjects with the stored settings, so
     * the child sheets and the save start from those values.
     */
    private fun bindEventInfo(eventInfo: EventFormInfo) {
        binding?.let { binding ->
            binding.llContent.setVisible()
            with(binding.eventName) {
                text = eventInfo.eventInfo.title
                // The name field is disabled when the event is not editable.
                disabled = !eventInfo.eventInfo.isEditable
            }
        }
        val settingsInformation = viewModel.settingsInformation
        with(settingsInformation.clicks) {
            loadingSubject.onNext(eventInfo.settings.isMenuEnabled)
            savingSubject.onNext(eventInfo.settings.isTableEnabled)
        }

        // Create mode lists only meals and seating chart. An existing event adds lists, and adds
        // remove only when it is editable: eventId 7 with isEditable false gives three items.
        settingsList.setItems(
            listOfNotNull(
                TRACK_MEALS,
                CREATE_SEATING_CHART,
                if (eventId != null) CREATE_LISTS else null,
                if (eventId != null && eventInfo.eventInfo.isEditable) REMOVE_EVENT else null,
            )
        )
    }

    private fun showRemoveEventDialog() {
        // Does nothing without an eventId or a context.
        eventId?.let {
            context?.let { context ->
                context.buildAlertDialog(
                    CommonR.string.guest_list_event_settings_remove_event_title,
                    CommonR.string.guest_list_event_settings_remove_event_message,
                    positive = AlertDialogButton(
                        CommonR.string.alert_button_cancel,
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    ),
                    negative = AlertDialogButton(
                        CommonR.string.guest_list_event_settings_remove_event,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            // The delete result arrives through viewState, like a save result.
                            viewModel.deleteEvent()
                        }
                    )
                ).create().show()
            }
        }
    }

    /**
     * Without an eventId, as in create mode, a tap opens nothing. REMOVE_EVENT is not handled
     * here; it arrives through validSubject.
     */
    private fun onSettingSelected(setting: EventFormSetting) {
        eventId?.let { eventId ->
            when (setting) {
                TRACK_MEALS -> showTrackMealsDialog(eventId)
                CREATE_SEATING_CHART -> showSeatingChartDialog(eventId)
                CREATE_LISTS -> showListsDialog(eventId)
                else -> {
                }
            }
        }
    }

    private fun showTrackMealsDialog(eventId: Int) {
        binding?.root?.also { dialogView ->
            context?.let { context ->
                hideKeyboard(context, dialogView)
            }
        }

        // Reads the value through the adapter's presenter, which is the same settingsInformation
        // object, and defaults to false when empty.
        val trackMeals = settingsList.presenter?.clicks?.loadingSubject?.value ?: false
        val bottomSheet = SettingsBottomSheet.create(
            eventId = eventId,
            isSwitchChecked = trackMeals,
            titleRes = R.string.guest_list_event_settings_track_meals_title,
            secondaryTitleRes = R.string.guest_list_event_settings_track_meals,
            fieldName = R.string.guest_list_event_settings_track_meals_list_title,
            hint = R.string.guest_list_event_settings_track_meals_new_item_title,
            topOfListAdditionalInfo = R.string.guest_list_event_settings_track_meals_new_item_form_title,
            bottomOfListAdditionalInfo = R.string.guest_list_event_settings_track_meals_new_item_form_hint,
            viewModel = trackMealsViewModel,
            dataBehaviour = menuItemsViewModel,
            onSwitchChanged = { checked -> checked?.let { settingsList.presenter?.clicks?.loadingSubject?.onNext(it) } },
            onDismissCallback = { onDismissCallback?.invoke() }
        )

        // Shown on the child fragment manager, so the child sheet belongs to this sheet.
        bottomSheet.show(childFragmentManager, EventFormDialogFragment::class.java.simpleName)
    }

    private fun showSeatingChartDialog(eventId: Int) {
        binding?.root?.also { dialogView ->
            context?.let { context ->
                hideKeyboard(context, dialogView)
            }
        }
        // Same pattern as meals, but for savingSubject, which Done sends as tablesEnabled.
        val createSeatingChart = settingsList.presenter?.clicks?.savingSubject?.value ?: false

        val bottomSheet = SettingsBottomSheet.create(
            eventId = eventId,
            isSwitchChecked = createSeatingChart,
            titleRes = R.string.guest_list_event_settings_seating_charts_title,
            secondaryTitleRes = R.string.guest_list_event_settings_create_seating_chart,
            onSwitchChanged = { checked -> checked?.let { settingsList.presenter?.clicks?.savingSubject?.onNext(it) } },
            onDismissCallback = { onDismissCallback?.invoke() }
        )

        bottomSheet.show(childFragmentManager, EventFormDialogFragment::class.java.simpleName)
    }

    private fun showListsDialog(eventId: Int) {
        binding?.root?.also { dialogView ->
            context?.let { context ->
                hideKeyboard(context, dialogView)
            }
        }

        // Has no switch, so it changes no value that Done saves; it only manages the event's lists
        // through the two list view models.
        val bottomSheet = SettingsBottomSheet.create(
            eventId = eventId,
            titleRes = R.string.guest_list_event_settings_lists_title,
            fieldName = R.string.guest_list_event_settings_lists_list_title,
            hint = R.string.guest_list_event_settings_lists_new_item_title,
            topOfListAdditionalInfo = R.string.guest_list_event_settings_lists_new_item_form_title,
            bottomOfListAdditionalInfo = R.string.guest_list_event_settings_lists_new_item_form_hint,
            viewModel = listsViewModel,
            dataBehaviour = guestListsViewModel,
            onDismissCallback = { onDismissCallback?.invoke() }
        )

        bottomSheet.show(childFragmentManager, EventFormDialogFragment::class.java.simpleName)
    }

    private fun setTitleEnabled(inputView: StaticInputView, enabled: Boolean) {
        // Uses invisible rather than gone, so the title row keeps its space when empty.
        inputView.findViewById<TextView>(R.id.tv_title)?.setVisibleOrInvisible(enabled)
    }

    private fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) {
        // The color is resolved through the view's own context, and nothing is set when that
        // context is null.
        view.context?.let { context ->
            view.setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }

    private fun showErrorSnackbar(@StringRes titleResId: Int) {
        // Skipped when the view is already gone.
        binding?.root?.let { view ->
            view.customSnackbar(
                getString(titleResId),
                R.color.white,
                R.color.color_error,
                duration = -1
            ).show()
        }
    }
}
