/*
 * Shows a bottom sheet that collects two names, an optional date and a URL segment, then asks the
 * view model to create a website. newInstance stores its arguments and a success callback in plain
 * fields, and onViewCreated copies them into the view model before binding each input and
 * observing viewState. Editing either name rebuilds the URL field as "title-and-slug" in
 * lowercase. Save runs the field checks before createWebsite. A Loaded result closes the sheet and
 * hands the website to the callback, and errors go to the URL field, a snackbar or the error view.
 */
package app.rsvp.websitecreation

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import br.com.casamentos.launcher.R
import app.tracking.AnalyticsEvent as ErrorMessageFormatter
import website.create.CreateWebsiteView
import website.create.CreateWebsiteViewModel
import website.result.WebsiteError
import website.result.WebsiteResult
import app.ui.binding2.ProfileFormBinding
import app.ui.util.KeyboardUtils
import app.ui.util.customSnackbar
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import app.ui.util.setTextColorRes
import app.util.ext.formatTime
import app.util.ext.toDate
import n.a.h.v.util.gone as setGone
import app.ui.util.setVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingWebsite
import net.wellavik.planner.ui.views.staticinputview.StaticInputView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class WebsiteCreationDialog : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through ?. so listeners or
     * observers firing without a view do nothing.
     */
    private var binding: ProfileFormBinding? = null

    /**
     * Koin builds a CreateWebsiteViewModel for this fragment, but the code only uses it through
     * the CreateWebsiteView type.
     */
    private val viewModel: CreateWebsiteView by viewModel<CreateWebsiteViewModel>()

    /**
     * These factory values live in ordinary fields, not in the arguments bundle, so a sheet the
     * system recreates starts with all of them unset.
     */
    private var userName: String? = null
    private var partnerName: String? = null
    private var date: Long? = null
    private var hideDate: Boolean = false
    private var path: String? = null
    private var onWebsiteCreatedCallback: ((WeddingWebsite) -> Unit)? = null

    /**
     * BottomSheetDialogFragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the transparent theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.bottom_sheet_website_creation, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideKeyboard()
    }

    override fun onDestroyView() {
        // Cleared before super so nothing reaches the destroyed views through binding.
        binding = null
        super.onDestroyView()
    }

    /**
     * Does nothing once the view is gone or detached from a context.
     */
    private fun hideKeyboard() {
        binding?.root?.let { view ->
            view.context?.let {
                KeyboardUtils.hideKeyboard(it, view)
            }
        }
    }

    /**
     * Fragment Lifecycle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system rebuilds has neither the factory values nor the callback, so it closes
        // instead of seeding the view model with empty ones.
        if (onWebsiteCreatedCallback == null) return dismiss()
        // The view model is seeded before bindViews, because the binders read title, slug and
        // websiteId to fill the fields.
        binding = ProfileFormBinding.bind(view)
        viewModel.apply {
            title = userName ?: ""
            slug = partnerName ?: ""
            websiteId = date
        }
        bindViews(view)
        observeViewState()
    }

    private fun bindViews(view: View) {
        binding?.run {
            bindCancelButton(cancel)
            bindSaveButton(save)
            bindUserName(userName)
            bindPartnerName(partnerName)
            bindDateField(date)
            bindPath(path)
            bindUrl(url)
        }
        // Collapsing or hiding the sheet by dragging closes it instead of leaving it parked.
        prepareBottomSheet(view, onCollapsed = {
            dismiss()
        }, onHidden = {
            dismiss()
        })
        binding?.errorView?.attachRetryListener(viewModel, this)
    }

    private fun bindDateField(view: StaticInputView) {
        // A hidden date field makes isDateFilled pass whatever its text is.
        view.setVisibleOrGone(!hideDate)
        // The field shows websiteId in MM/dd/yyyy form, and stays empty when websiteId is null.
        view.text = viewModel.websiteId?.formatTime("MM/dd/yyyy")
        view.findViewById<EditText>(R.id.etInput)?.apply {
            // Without focus the input never raises the keyboard, so a tap only opens the date
            // picker.
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
            setSafeOnClickListener {
                showDatePicker()
                hideKeyboard()
            }
        }
    }

    private fun showDatePicker() {
        context?.let { ctx ->
            val myCalendar = Calendar.getInstance()
            // The picker opens on the stored date, or on today when none is set.
            viewModel.websiteId?.toDate()?.let {
                myCalendar.time = it
            } ?: run {
                myCalendar.time = Date()
            }
            // lateinit lets the listener refer to the dialog before the constructor call has
            // assigned it.
            lateinit var dialog: DatePickerDialog
            dialog = DatePickerDialog(
                ctx,
                { _, year, month, day ->
                    dialog.dismiss()
                    binding?.date?.error = null
                    // The calendar starts at the current moment, so only year, month and day come
                    // from the picker and the time of day is carried over. The picker's month is
                    // zero-based, the same as Calendar.MONTH.
                    val selectedCalendar = Calendar.getInstance()
                    selectedCalendar.set(Calendar.YEAR, year)
                    selectedCalendar.set(Calendar.MONTH, month)
                    selectedCalendar.set(Calendar.DAY_OF_MONTH, day)
                    // The date is kept in seconds
                    viewModel.websiteId = TimeUnit.MILLISECONDS.toSeconds(selectedCalendar.timeInMillis)
                    binding?.date?.apply {
                        // Binding the field again redraws its text from the new websiteId and sets
                        // the click handling again.
                        bindDateField(this)
                    }
                },
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )
            dialog.show()
        }
    }

    private fun bindCancelButton(view: TextView) {
        view.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun bindSaveButton(view: TextView) {
        view.setTextColorRes(R.color.color_accent)
        view.setSafeOnClickListener {
            hideKeyboard()

            // The && chain stops at the first failing check, so only that field gets an error. If
            // the user name is empty, the other fields are not checked in that tap. A null binding
            // yields null, which == true turns into false.
            if (binding?.run {
                    isNameFilled(userName) &&
                            isNameFilled(partnerName) &&
                            isDateFilled(date) &&
                            isUrlValid(url)
                } == true
            ) {
                viewModel.createWebsite()
            }
        }
    }

    private fun bindUserName(view: StaticInputView) {
        view.text = viewModel.title
        view.setOnTextChanged {
            viewModel.title = it
            binding?.apply {
                userName.error = null
                url.error = null
                // For example, title "Ana" and slug "Leo" give "ana-and-leo".
                url.text = "${viewModel.title}-and-${viewModel.slug}".lowercase(Locale.getDefault())
            }
        }
    }

    private fun bindPartnerName(view: StaticInputView) {
        view.text = viewModel.slug
        view.setOnTextChanged {
            viewModel.slug = it
            binding?.apply {
                partnerName.error = null
                url.error = null
                // Mirrors bindUserName, so both name fields keep the URL in step.
                url.text = "${viewModel.title}-and-${viewModel.slug}".lowercase(Locale.getDefault())
            }
        }
    }

    private fun bindPath(view: TextView) {
        // A null path hides the view.
        path?.let {
            view.setText(it)
        } ?: run {
            view.setGone()
        }
    }

    private fun bindUrl(view: StaticInputView) {
        view.setOnTextChanged {
            // domain changes only through this listener.
            viewModel.domain = it
        }
        // The starting URL is built from the seeded title and slug, the same way the name
        // listeners build it.
        view.text = "${viewModel.title}-and-${viewModel.slug}".lowercase()
    }

    /**
     * ViewModel
     */
    private fun observeViewState() {
        viewModel.viewState.observe(
            this,
            Observer { viewState ->
                binding?.loadingView?.setVisibleOrGone(viewState is ViewState.Loading)

                binding?.errorView?.hide()
                when (viewState) {
                    is ViewState.Content<*> -> {
                        (viewState.value as? WebsiteResult)?.let { state ->
                            handleState(state)
                        }
                    }
                    is ViewState.Error<*> -> handleError(viewState.error)
                    else -> Unit
                }
            }
        )
    }

    private fun handleState(state: WebsiteResult) {
        when (state) {
            is WebsiteResult.Loaded -> onWebsiteCreated(state)
            else -> Unit
        }
    }

    private fun handleError(error: Throwable) {
        when {
            // An ExceptionError is shown as "URL already used" on the URL field. A CauseError
            // shows a snackbar. Any other error goes to the error view, which is told whether the
            // cause was NoInternet.
            error is WebsiteError.ExceptionError -> {
                binding?.url?.error = getString(R.string.guest_list_rsvp_creation_website_url_used)
            }
            error is WebsiteError.CauseError -> {
                showSnackbar(R.string.guest_list_error_changes_not_saved)
            }
            else -> binding?.errorView?.showError(
                error is ErrorResponse.NoInternet,
                ErrorMessageFormatter().format(
                    error !is ErrorResponse.NoInternet,
                    "WebsiteCreationDialogFragment",
                    null
                )
            )
        }
    }

    private fun onWebsiteCreated(websiteResult: WebsiteResult.Loaded) {
        // The sheet closes before the callback runs, so the caller receives the website after the
        // dialog is gone.
        dismiss()
        onWebsiteCreatedCallback?.invoke(websiteResult.websiteInfo)
    }

    private fun showSnackbar(resId: Int) {
        (binding?.root as? CoordinatorLayout)?.let {
            it.customSnackbar(
                title = getString(resId),
                textColor = R.color.white,
                backgroundColor = R.color.color_error,
                duration = Snackbar.LENGTH_SHORT
            )?.show()
        }
    }

    private fun isNameFilled(view: StaticInputView): Boolean {
        // Only null or empty text fails, so a name of spaces passes.
        return (!view.text.isNullOrEmpty()).also {
            if (!it) {
                view.error = getString(R.string.guest_list_error_event_name_empty)
            }
        }
    }

    // A hidden date field always counts as filled
    private fun isDateFilled(view: StaticInputView, visibility: Boolean = true): Boolean {
        // The visibility flag only controls whether the error is shown. The result depends only on
        // whether the field is visible and whether it has text.
        val dateInputViewVisible = view.visibility == View.VISIBLE
        val dateIsNotSet = view.text.isNullOrEmpty()
        if (dateInputViewVisible && dateIsNotSet && visibility) {
            view.error = getString(R.string.guest_list_rsvp_creation_website_date_empty)
        }
        return !dateInputViewVisible || !dateIsNotSet
    }

    private fun isUrlValid(view: StaticInputView): Boolean {
        // The pattern allows one or more letters, digits, underscores or hyphens. "ana-and-leo"
        // passes, while "ana and leo" and an empty string fail.
        val urlPattern = Regex("^[a-zA-Z0-9_-]+\$")
        return (view.text != null && view.text?.matches(urlPattern) ?: false).also {
            if (!it) {
                view.error = getString(R.string.guest_list_rsvp_error_invalid_url)
            }
        }
    }

    companion object {
        /**
         * This is the only place the callback is set, so a sheet created another way dismisses
         * itself in onViewCreated.
         */
        fun newInstance(
            userName: String?,
            partnerName: String?,
            date: Long?,
            hideDate: Boolean,
            path: String?,
            onWebsiteCreatedSuccess: (WeddingWebsite) -> Unit
        ) = WebsiteCreationDialog().apply {
            this.userName = userName
            this.partnerName = partnerName
            this.date = date
            this.hideDate = hideDate
            this.path = path
            this.onWebsiteCreatedCallback = onWebsiteCreatedSuccess
        }
    }
}
