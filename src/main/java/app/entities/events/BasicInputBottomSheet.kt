/*
 * A bottom sheet for entering or editing one name, for an existing NamedItem or for a new entry
 * when item is null. create() puts the item, the view model and the callbacks straight into
 * fields. onViewCreated sets up the buttons and starts observing presenter.state, and each
 * onResume binds the text field and its watcher. The watcher enables Save only while
 * presenter.isNameValid accepts the text. Save calls showEntity or renameEntity, and the result
 * comes back through state: success events and InputError dismiss the sheet and go to
 * onStateChanged or onRetry, while any other error stays on screen in errorView.
 */
package app.entities.events

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import br.com.casamentos.launcher.R
import app.binding.BottomSheetBasicInputFormBinding
import app.dialog.model.AlertDialogButton
import app.ui.util.prepareBottomSheet
import app.ui.util.KeyboardUtils
import app.ui.util.setTextColorRes as textColor
import n.a.h.v.util.visible
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.ui.views.staticinputview.StaticInputView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BasicInputBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses ?. and does nothing
     * while no view exists.
     */
    private var binding: BottomSheetBasicInputFormBinding? = null
    /**
     * Null means a new entry. Non-null prefills the field with its name and sends Save and Remove
     * to the presenter with its id.
     */
    private var item: NamedItem? = null
    private var presenter: EntityViewModel? = null
    /**
     * Called with true only for ErrorResponse.NoInternet. A null result is shown as an empty
     * message.
     */
    private var errorMessageProvider: ((Boolean) -> (String?))? = null
    private var onStateChanged: ((EntityEvent) -> Unit)? = null
    private var onRetry: (() -> Unit)? = null
    private var titleText: String? = null
    private var hintText: String? = null
    /**
     * The 0 here only lasts until create() runs, which defaults it to text with sentence
     * capitalisation.
     */
    private var inputType: Int = 0
    private var showRemoveAction = false
    /**
     * The remove row's title and message show empty text when null. The dialog title, message and
     * button ids below fall back to R.string.guest_list_remove.
     */
    private var removeTitleRes: Int? = null
    private var removeMessageRes: Int? = null
    private var dialogTitleRes: Int? = null
    private var dialogMessageRes: Int? = null
    private var removeButtonRes: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is the normal dialog style
        setStyle(0, R.style.TransparentBottomSheetDialogTheme_NonFloating)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BottomSheetBasicInputFormBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * Resets the view model when the fragment itself is destroyed, not on every view teardown.
     */
    override fun onDestroy() {
        presenter?.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            setupContent(it)
        }
        // Observes with the fragment as lifecycle owner, so updates keep arriving after the view
        // is destroyed; the binding?. checks cover that case.
        observeViewState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the field is filled again from item.name each time the sheet
        // comes back to the front.
        bindInput()
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    private fun bindInput() {
        binding?.let {
            it.entityNameInput.title = hintText
            it.entityNameInput.hint = hintText
            // The title label starts visible only for an existing item. After that the watcher
            // shows it whenever the text is not empty.
            it.entityNameInput.setInputTitleVisible(item != null)

            it.entityNameInput.getEditText().run {
                item?.let { setText(it.name) }
                // Removing first keeps the watcher registered once, although this runs on every
                // onResume() call.
                removeTextChangedListener(textWatcher)
                addTextChangedListener(textWatcher)
                inputType = this@BasicInputBottomSheet.inputType
                KeyboardUtils.showKeyboard(context, this)
                // Puts the cursor after the last character, after the prefill.
                setSelection(text.length)
            }
        }
    }

    /**
     * Does nothing if the view has no tv_title child.
     */
    private fun StaticInputView.setInputTitleVisible(isVisible: Boolean) {
        findViewById<TextView>(R.id.tv_title)?.setVisibleOrInvisible(isVisible)
    }

    private fun setupContent(binding: BottomSheetBasicInputFormBinding) {
        // Resizes the window for the soft keyboard so the sheet stays above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.sheetTitle.text = titleText
        binding.cancelButton.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
        // Save starts grey with no click listener. Only the text watcher enables it.
        binding.saveButton.textColor(R.color.color_grey7)

        bindRemoveAction(binding)

        // The sheet is not cancelable. Sliding down and dismissing both route through dismiss().
        prepareBottomSheet(binding.root, onCollapsed = { dismiss() }, onHidden = { dismiss() })
        binding.errorView.attachRetryListener(presenter, this)
    }

    private fun bindRemoveAction(binding: BottomSheetBasicInputFormBinding) = with(binding) {
        removeActionTitle.text = removeTitleRes?.let { getString(it) } ?: ""
        removeActionMessage.text = removeMessageRes?.let { getString(it) } ?: ""
        removeActionLayout.setVisibleOrGone(showRemoveAction)

        // The confirm button removes only when item is non-null. The outcome comes back through
        // state as EntityRemoved or RemoveError.
        removeActionLayout.setOnClickListener {
            hideKeyboard()
            context?.run {
                KeyboardUtils.createAlertDialog(
                    context = this,
                    title = dialogTitleRes ?: R.string.guest_list_remove,
                    message = dialogMessageRes ?: R.string.guest_list_remove,
                    negativeButton = AlertDialogButton(R.string.alert_button_cancel, DialogInterface.OnClickListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }),
                    positiveButton = AlertDialogButton(removeButtonRes ?: R.string.guest_list_remove, DialogInterface.OnClickListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        item?.run { presenter?.removeEntity(id) }
                    })
                ).create().show()
            }
        }
    }

    private fun observeViewState() {
        presenter?.state?.observe(this) { event ->
            event?.consume { newState ->
                binding?.loadingView?.setVisibleOrGone(newState is ViewState.Loading)
                when (newState) {
                    is ViewState.Content<*> -> (newState.value as? EntityEvent)?.let { handleViewState(it) }
                    is ViewState.Error<*> -> handleError(newState.error)
                    else -> Unit
                }
            }
        }
    }

    private fun handleViewState(event: EntityEvent) {
        binding?.errorView?.hide()
        // For EntityNone this shows loadingView again after observeViewState hid it for the
        // Content state.
        when (event) {
            is EntityEvent.EntityNone -> binding?.loadingView?.visible()
            is EntityEvent.EntityAdded, is EntityEvent.EntityUpdated, is EntityEvent.EntityRemoved -> {
                // dismiss() is called before the caller's onStateChanged receives the event.
                dismiss()
                onStateChanged?.invoke(event)
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // The three InputError types close the sheet and hand over to onRetry. Any other error
        // leaves the sheet open and shows errorView.
        when (throwable) {
            is InputError.AddError,
            is InputError.UpdateError,
            is InputError.RemoveError -> {
                dismiss()
                onRetry?.invoke()
            }
            else -> {
                val isNetworkError = throwable is ErrorResponse.NoInternet
                val message = errorMessageProvider?.invoke(isNetworkError) ?: ""
                binding?.errorView?.showError(isNetworkError, message)
            }
        }
    }

    /**
     * The text is captured when the listener is bound. The watcher binds again on each valid
     * change, so Save sends the latest valid text; "  Gifts " goes out as "Gifts".
     */
    private fun TextView.bindSaveClickListener(text: String) {
        binding?.saveButton?.setOnClickListener {
            hideKeyboard()
            // If item is null, or presenter is null so run gives null, the elvis branch runs; with
            // a null presenter that is a no-op too.
            item?.run { presenter?.showEntity(id, text.trim()) }
                ?: presenter?.renameEntity(text.trim())
        }
    }

    private fun hideKeyboard() {
        // Without a context, for example after detach, the keyboard is left as it is.
        context?.let {
            KeyboardUtils.hideKeyboard(it, binding?.entityNameInput)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.let { binding ->
                s?.let {
                    binding.entityNameInput.setInputTitleVisible(s.isNotEmpty())
                    // Validity is checked on the untrimmed text. A null presenter counts as
                    // invalid.
                    when (presenter?.isNameValid(s.toString()) == true) {
                        true -> {
                            binding.saveButton.textColor(R.color.color_accent)
                            binding.saveButton.bindSaveClickListener(s.toString())
                        }
                        else -> {
                            binding.saveButton.textColor(R.color.color_grey7)
                            // Removing the listener makes taps on Save do nothing while the name
                            // is invalid.
                            binding.saveButton.setOnClickListener(null)
                        }
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    companion object {

        /**
         * The factory is the only place the fields are filled. Calling the constructor directly
         * leaves them null, so the presenter calls and callbacks are all skipped.
         */
        fun create(
            item: NamedItem?,
            presenter: EntityViewModel?,
            errorMessageProvider: ((Boolean) -> (String?))?,
            onStateChanged: ((EntityEvent) -> Unit)?,
            onRetry: (() -> Unit)?,
            titleText: String,
            hintText: String,
            inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            showRemoveAction: Boolean,
            removeTitleRes: Int? = null,
            removeMessageRes: Int? = null,
            dialogTitleRes: Int? = null,
            dialogMessageRes: Int? = null,
            removeButtonRes: Int? = null
        ) = BasicInputBottomSheet().apply {
            this.item = item
            this.presenter = presenter
            this.errorMessageProvider = errorMessageProvider
            this.onStateChanged = onStateChanged
            this.onRetry = onRetry
            this.titleText = titleText
            this.hintText = hintText
            this.inputType = inputType
            this.showRemoveAction = showRemoveAction
            this.removeTitleRes = removeTitleRes
            this.removeMessageRes = removeMessageRes
            this.dialogTitleRes = dialogTitleRes
            this.dialogMessageRes = dialogMessageRes
            this.removeButtonRes = removeButtonRes
        }
    }
}
