/*
 * Bottom-sheet dialog for creating a new checklist task or editing an existing one, with state
 * held in ManageTaskViewModel. The task given to newInstance goes to the view model first; the
 * views are then filled blank or from that task, the view model's viewState is observed, and only
 * then is loadForm requested. Content states drive the form: FormLoaded wires the category and
 * period or date labels, SaveEnabled toggles the done button, and TaskLoaded closes the sheet and
 * passes the saved task id to the result listener. Each picker writes its choice into the view
 * model and asks it to recompute whether saving is allowed.
 */
package checklist.task.manage

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import app.ui.util.setVisibleOrGone
import app.planner.modules.checklist.feature.R
import app.planner.tasks.binding.ManageTaskBinding
import app.checklist.bottomsheet.CategorySelectorDialog
import app.checklist.managetask.state.TaskError
import app.checklist.managetask.state.TaskEvent
import app.checklist.managetask.viewmodel.ManageTaskViewModel
import app.dialog.model.AlertDialogButton
import app.dialog.model.AlertDialogItems
import app.ui.util.buildAlertDialog
import app.ui.util.hideKeyboard
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import app.ui.util.setTextColorRes
import app.ui.util.showKeyboard
import app.util.ext.formatTime
import app.util.ext.toDate
import app.util.ext.toString
import n.a.h.v.util.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Date
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.commons.models.Category
import net.wellavik.planner.multi.checklist.presentation.commons.models.Period
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskDetail
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ManageTaskFragment : BottomSheetDialogFragment() {

    /**
     * Resolved through Koin on first access, which happens in onViewCreated while the fragment is
     * attached.
     */
    private val viewModel: ManageTaskViewModel by lazy {
        getViewModel<ManageTaskViewModel>()
    }

    /**
     * Holds the open category selector so a repeated tap reuses it instead of stacking another;
     * each of its three callbacks sets it back to null.
     */
    private var categoryPicker: CategorySelectorDialog? = null
    /**
     * Receives the saved task id; dismissWithResult calls it only with a non-null id.
     */
    private var onIndexSelected: ((id: Int?) -> Unit)? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through
     * binding?.
     */
    private var binding: ManageTaskBinding? = null
    /**
     * Null means a new task; it is handed to the view model in onViewCreated and not read again
     * here.
     */
    private var taskDetail: TaskDetail? = null

    companion object Factory {

        fun newInstance(taskDetail: TaskDetail?) = ManageTaskFragment().apply {
            this.taskDetail = taskDetail
        }
    }

    // region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here, before the dialog is created, for the transparent
        // bottom-sheet theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val manageTaskBinding = ManageTaskBinding.inflate(inflater, container, false)
        binding = manageTaskBinding
        return manageTaskBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupViews, which reads viewModel.taskDetail to choose between edit and
        // new-task binding.
        viewModel.bindTaskDetail(taskDetail)

        setupViews(view)
        observeViewState()
        // Requested last, so the labels and watchers are already in place when FormLoaded arrives.
        viewModel.loadForm()
    }

    override fun onPause() {
        // Runs before super while the binding still exists, so the focused input can release the
        // keyboard.
        hideKeyboard()
        super.onPause()
    }

    override fun onDestroyView() {
        // Releases the destroyed view hierarchy; late callbacks then find binding null and do
        // nothing.
        binding = null
        super.onDestroyView()
    }

    // endregion

    // region Public methods

    fun setOnResultListener(onIndexSelectedListener: ((index: Int?) -> Unit)?) {
        onIndexSelected = onIndexSelectedListener
    }

    /**
     * A null index, as from cancel or FormDataNotFound, closes without notifying;
     * dismissWithResult(42) calls the listener with 42 and then dismisses.
     */
    fun dismissWithResult(index: Int? = null) {
        hideKeyboard()
        index?.let { onIndexSelected?.invoke(it) }
        dismiss()
    }

    // endregion

    // region Private methods

    private fun hideKeyboard() {
        // Both inputs wrap an inner etInput view; the keyboard is hidden only for whichever one
        // holds focus.
        binding?.nameInput?.findViewById<EditText>(R.id.etInput)?.run {
            if (isFocused) {
                context?.let { ctx -> ctx.hideKeyboard(this) }
            }
        }
        binding?.descriptionInput?.findViewById<EditText>(R.id.etInput)?.run {
            if (isFocused) {
                context?.let { ctx -> ctx.hideKeyboard(this) }
            }
        }
    }

    private fun showCategories(categories: List<Category>) {
        // If no activity is attached, the picker stays null and nothing is shown. The selection
        // callback stores the category, recomputes the save state, updates the label and clears
        // the picker; the other two callbacks only clear it.
        categoryPicker = categoryPicker ?: activity?.let { activity ->
            CategorySelectorDialog.create(
                viewModel.category, categories, { category ->
                    viewModel.category = category
                    viewModel.updateSaveButton()
                    binding?.categoriesLabel?.text = category.text
                    categoryPicker = null
                },
                { categoryPicker = null },
                { categoryPicker = null }
            )
                .also { categoryDialog ->
                    categoryDialog.show(activity.supportFragmentManager, CategorySelectorDialog::class.java.simpleName)
                }
        }
    }

    private fun showPeriodDialog(periods: List<Period>) {
        context?.let { ctx ->
            val title = R.string.checklist_task_empty_period
            // Items keep the order of periods, so the clicked index maps straight to
            // periods[index].
            val message = periods.map(Period::text)
            val dialogListener = DialogInterface.OnClickListener { dialogInterface, index ->
                val period = periods[index]

                viewModel.setPeriod(period)
                // A picked period replaces the task's date.
                viewModel.date = null
                viewModel.updateSaveButton()
                binding?.periodsLabel?.text = period.text

                dialogInterface.dismiss()
            }

            // The dialog has list items and no buttons, so the listener dismisses it itself after
            // a pick.
            ctx.buildAlertDialog(title, items = AlertDialogItems(message, dialogListener))
                .show()
        }
    }

    private fun applyContentState(content: ViewState.Content<*>) {
        (content.value as? TaskEvent.FormLoaded)?.run {
            bindTaskOptions(this)
        }

        (content.value as? TaskEvent.TaskLoaded)?.run {
            onTaskSaved(this)
        }

        (content.value as? TaskEvent.SaveEnabled)?.run {
            binding?.doneButton?.let {
                updateSaveButton(it, enabled)
            }
        }
    }

    private fun bindTaskOptions(formLoaded: TaskEvent.FormLoaded) {
        // Click handlers are attached only once the form has loaded, since the category list comes
        // from it.
        binding?.categoriesLabel?.run {
            setSafeOnClickListener {
                hideKeyboard()
                showCategories(formLoaded.form.categories)
            }
        }

        // With no periods offered, or for a task with a date and no period, the label opens a date
        // picker instead of a period list.
        val periods = formLoaded.form.periods.takeUnless { it.isEmpty() || viewModel.getPeriod() == null && viewModel.date != null }
        periods?.let {
            binding?.periodsLabel?.run {
                bindPeriodClick(this, periods)
            }
        } ?: run {
            binding?.periodsLabel?.run {
                bindDatePickerClick(this)
            }
        }
        // Asks the view model to recompute the save state now that the form data is present.
        viewModel.updateSaveButton()
    }

    private fun onTaskSaved(saved: TaskEvent.TaskLoaded) {
        // The saved task's id becomes the sheet's result.
        dismissWithResult(saved.item.taskId)
    }

    /**
     * Enabled sets the accent colour and a click that saves; disabled greys the button and removes
     * its click handler, so a tap does nothing.
     */
    private fun updateSaveButton(view: TextView, enabled: Boolean) {
        view.isEnabled = enabled
        when (enabled) {
            false -> {
                binding?.doneButton?.run {
                    setTextColorRes(R.color.color_grey7)
                    setSafeOnClickListener(null)
                }
            }
            else -> {
                binding?.doneButton?.run {
                    setTextColorRes(R.color.color_accent)
                    setSafeOnClickListener {
                        hideKeyboard()
                        viewModel.save()
                    }
                }
            }
        }
    }

    private fun setupViews(view: View) {
        binding?.nameInput?.findViewById<EditText>(R.id.etInput)?.run {
            // Read as whole pixels and applied with COMPLEX_UNIT_PX, so the size is not scaled a
            // second time.
            val titleSize = this@ManageTaskFragment.resources.getDimensionPixelSize(R.dimen.font_size_title_one)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
            this@ManageTaskFragment.context?.let { ctx ->
                typeface = ResourcesCompat.getFont(ctx, R.font.proximanovacondextrabold)
                // Six dp of extra line spacing, converted to pixels for the current screen
                // density, with the multiplier left at 1.
                val lineSpacing = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, this@ManageTaskFragment.resources.displayMetrics
                )
                setLineSpacing(lineSpacing, 1f)
            }
        }

        // Reads the view model's copy, set by bindTaskDetail just before.
        when (val detail = viewModel.taskDetail) {
            null -> bindNewTask()
            else -> bindTaskDetail(detail)
        }

        binding?.cancelButton?.run {
            setSafeOnClickListener {
                dismissWithResult()
            }
        }

        binding?.nameInput?.findViewById<EditText>(R.id.etInput)?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) = Unit

            override fun beforeTextChanged(sequence: CharSequence?, startIndex: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, startIndex: Int, before: Int, count: Int) {
                // Each keystroke updates the title and re-checks viewModel.isValid directly,
                // without waiting for a SaveEnabled state.
                viewModel.setTitle(sequence.toString())
                binding?.doneButton?.run {
                    updateSaveButton(this, viewModel.isValid)
                }
            }
        })

        binding?.descriptionInput?.findViewById<EditText>(R.id.etInput)?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) = Unit

            override fun beforeTextChanged(sequence: CharSequence?, startIndex: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, startIndex: Int, before: Int, count: Int) {
                // The description is stored but does not re-check the save button here.
                viewModel.setDescription(sequence.toString())
            }
        })

        binding?.doneButton?.run {
            // Gives the done button its starting state before the form has loaded.
            updateSaveButton(this, viewModel.isValid)
        }

        // The sheet can't be dragged. Back and outside touches dismiss it, so the result listener
        // is never called.
        prepareBottomSheet(view, draggable = false)
    }

    /**
     * Edit mode: for a task that is not user-defined, the name input is disabled and the title
     * icon and description are hidden.
     */
    private fun bindTaskDetail(taskDetail: TaskDetail) = with(taskDetail) {
        hideFormFields()
        binding?.titleView?.text = getString(R.string.checklist_edit_task)
        binding?.nameInput?.findViewById<EditText>(R.id.etInput)?.run {
            setText(title)
            setSelection(title.length)
        }
        binding?.descriptionInput?.findViewById<EditText>(R.id.etInput)?.run {
            setText(description)
        }
        binding?.doneButton?.text = getString(R.string.save)
        binding?.titleIcon?.run { setVisibleOrGone(taskDetail.isUserDefined) }
        binding?.descriptionLayout?.run { setVisibleOrGone(taskDetail.isUserDefined) }
        binding?.nameInput?.findViewById<EditText>(R.id.etInput)?.run {
            isEnabled = taskDetail.isUserDefined
        }
        binding?.categoriesLabel?.text = category.text
        binding?.periodsLabel?.text = period.text
        // A non-empty period text wins. Otherwise a positive date is converted into
        // viewModel.date, shown formatted on the label, and the label opens a date picker; with
        // neither, the label keeps the empty period text.
        when {
            period.text.isNotEmpty() -> binding?.periodsLabel?.text = period.text
            date > 0 -> {
                viewModel.date = taskDetail.date.toDate()
                binding?.periodsLabel?.text = taskDetail.date.formatTime("MMMM dd, yyyy")
                binding?.periodsLabel?.run {
                    bindDatePickerClick(this)
                }
            }
        }
        // Edit mode shows the underlines, the name's only for a user-defined task.
        binding?.nameInput?.setLineVisible(taskDetail.isUserDefined)
        binding?.descriptionInput?.setLineVisible(true)
        binding?.periodsLabel?.setLineVisible(true)
        binding?.categoriesLabel?.setLineVisible(true)
    }

    /**
     * New-task mode: empty inputs, keyboard opened on the name, and no underlines.
     */
    private fun bindNewTask() {
        binding?.titleView?.text = getString(R.string.checklist_new_task)
        binding?.nameInput?.findViewById<EditText>(R.id.etInput)?.run {
            setText("")
            this@ManageTaskFragment.context?.let { ctx -> ctx.showKeyboard(this) }
        }
        binding?.descriptionInput?.findViewById<EditText>(R.id.etInput)?.run {
            setText("")
        }
        binding?.doneButton?.text = getString(R.string.checklist_create_task)
        binding?.nameInput?.setLineVisible(false)
        binding?.descriptionInput?.setLineVisible(false)
        binding?.periodsLabel?.setLineVisible(false)
        binding?.categoriesLabel?.setLineVisible(false)
        // Makes the title, period and category layouts and the done button visible; called in both
        // edit and new-task mode.
        hideFormFields()
    }

    private fun showDatePicker() {
        context?.let { ctx ->
            val calendar = Calendar.getInstance().apply {
                // Opens on the view model's date, or on today when none is set.
                time = viewModel.date ?: Date()
            }
            // The listener needs the dialog so it can dismiss it; the field is assigned through
            // also before show, so it is set before any date can be picked.
            DatePickerListener(this).run {
                DatePickerDialog(
                    ctx, this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).also { dialog = it }.show()
            }
        }
    }

    private fun bindDatePickerClick(view: View) {
        view.setSafeOnClickListener {
            hideKeyboard()
            showDatePicker()
        }
    }

    private fun bindPeriodClick(view: View, periods: List<Period>) {
        view.setSafeOnClickListener {
            hideKeyboard()
            showPeriodDialog(periods)
        }
    }

    /**
     * Month arrives zero-based from DatePicker, matching Calendar.MONTH, so 2 means March. Only
     * year, month and day are set, so the hour and minute of the current time remain in the stored
     * date.
     */
    private fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        Calendar.getInstance()
            .apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }.time.also { date ->
                viewModel.date = date
                binding?.periodsLabel?.text = date.toString(1)
                // The view model recomputes the save state once the new date is stored.
                viewModel.updateSaveButton()
            }
    }

    private fun observeViewState() {
        // Observation is tied to the fragment's own lifecycle, given as this.
        viewModel.viewState.observe(this) { viewState ->

            binding?.loadingView?.run {
                // The loading view is shown only while the state is Loading and hidden for every
                // other state.
                setVisibleOrGone(viewState is ViewState.Loading)
            }

            when {
                viewState is ViewState.Error<*> -> {
                    handleError(viewState.error)
                }
                viewState is ViewState.MultipleErrors -> {
                    // Entries that are not TaskError are skipped.
                    viewState.errors.forEach {
                        (it as? TaskError)?.run {
                            handleError(this)
                        }
                    }
                }
                viewState is ViewState.Content<*> -> {
                    applyContentState(viewState)
                }
            }
        }
    }

    /**
     * Errors of other types are ignored. FormDataNotFound closes the sheet without a result, while
     * save failures keep it open behind an alert.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is TaskError.FormDataNotFound -> {
                dismissWithResult()
            }
            is TaskError.NotCreated -> {
                showErrorDialog(R.string.checklist_error_task_not_created)
            }
            is TaskError.NotUpdated -> {
                showErrorDialog(R.string.checklist_error_status_not_changed)
            }
        }
    }

    private fun showErrorDialog(@StringRes messageId: Int) {
        // Nothing is shown if the fragment has no context.
        context?.let { ctx ->
            ctx.buildAlertDialog(
                R.string.error,
                messageId,
                positive = AlertDialogButton(R.string.alert_message_ok, DismissClickListener.instance)
            ).show()
        }
    }

    private fun hideFormFields() {
        binding?.titleView?.run(View::visible)
        binding?.periodsLayout?.run(View::visible)
        binding?.categoriesLayout?.run(View::visible)
        binding?.doneButton?.run(View::visible)
    }

    // endregion

    // region Inner classes

    private class DatePickerListener(private val fragment: ManageTaskFragment) : DatePickerDialog.OnDateSetListener {

        /**
         * lateinit: onDateSet would throw if it ran before showDatePicker assigned the dialog.
         */
        lateinit var dialog: DatePickerDialog

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // Closes the picker, then hands the picked values back to the fragment.
            dialog.dismiss()
            fragment.onDateSelected(year, month, dayOfMonth)
        }
    }

    private class DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        companion object {
            /**
             * The listener holds no state, so one shared instance serves every error dialog.
             */
            val instance = DismissClickListener()
        }
    }

    // endregion
}
