/*
 * Full-screen dialog that asks the store for task info and renders it: a title, an HTML
 * description, an action button and one checked row per task. It observes the store's view state.
 * Loading toggles a spinner, content is routed by event type, and errors show either inline or as
 * retry/exit alerts. The action button and the server-error retry both call addPostponedTasks, and
 * CloseRequested runs the callback given to newInstance before dismissing. The binding exists only
 * between onViewCreated and onDestroyView.
 */
package planner.checklist.obvabex

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import n.a.h.v.util.visibleOrGone
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import app.planner.checklist.R
import app.planner.tasks.binding.TaskDetailBinding
import obvabex.state.ObvabexError
import obvabex.state.ObvabexEvent
import app.planner.checklist.obvabex.ObvabexContract
import app.planner.checklist.obvabex.ObvabexViewModel
import app.dialog.model.AlertDialogButton
import app.ui.util.setSafeOnClickListener
import app.ui.util.html
import app.ui.util.buildAlertDialog
import kotlin.math.roundToInt
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.fragments.addpostposnementtasks.model.ObvabexTaskInfoResponse
import net.wellavik.planner.ui.views.simpleimagetext.SimpleImageTextView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * DialogFragment of add obvabex tasks fullscreen.
 */
@SuppressWarnings("TooManyFunctions")
class AddObvabexTasksDialog : DialogFragment() {

    /**
     * Set only by newInstance and invoked only on CloseRequested; the close icon, the exit buttons
     * and description links dismiss without it.
     */
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Non-null only between onViewCreated and onDestroyView, so every use goes through safe calls
     * and state arriving without a view is dropped.
     */
    private var binding: TaskDetailBinding? = null
    /**
     * Typed as the contract but created through Koin's viewModel delegate as ObvabexViewModel.
     */
    private val store: ObvabexContract by viewModel<ObvabexViewModel>()
    /**
     * Koin-injected AppEvents, used here only to post URLs tapped in the description.
     */
    private val viewModel: AppEvents by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_obvabex_tasks, container, false)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is created first because both the state observer and the close button write
        // through it.
        binding = TaskDetailBinding.bind(view)
        observeViewState()
        bindCloseButton()

        // Starts loading; the result returns through viewState as TaskInfoLoaded or as an error.
        store.getContent()
    }

    private fun showTaskInfo(response: ObvabexTaskInfoResponse) {
        binding?.apply {
            title.text = response.title
            // A tapped link first closes this dialog, then its URL is posted as a ConsumableEvent
            // so a single observer handles it once.
            description.html(response.description) { url ->
                dismiss()
                viewModel.observeOpenUrl().postValue(ConsumableEvent(url))
            }
            actionButton.apply {
                text = response.buttonTitle
                // The outcome returns through viewState: CloseRequested on success, or
                // ServerError.
                setSafeOnClickListener { store.addPostponedTasks() }
            }

            val context = root.context
            // Rows are appended to tasksContainer in list order.
            createTasksViews(context, response.taskList).forEach {
                tasksContainer.addView(it)
            }
        }
    }

    /**
     * Builds one row per string, keeping the input order; an empty list gives no rows.
     */
    private fun createTasksViews(context: Context, items: List<String>): List<SimpleImageTextView> = items.map {
        SimpleImageTextView(context).apply {
            text = it
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_checkbox_round_checked_accent)
            // The dimension is read in pixels, and the height copies the width so the check icon
            // is square.
            drawableWidth = this@AddObvabexTasksDialog.resources.getDimension(R.dimen.checklist_obvabex_task_check)
            drawableHeight = drawableWidth
            // spacing_large becomes bottom padding, rounded to whole pixels, for example 24.6 to
            // 25.
            this@AddObvabexTasksDialog.resources.getDimension(R.dimen.spacing_large)
                .also { setPadding(0, 0, 0, it.roundToInt()) }
        }
    }

    private fun bindCloseButton() {
        binding?.closeIcon?.setSafeOnClickListener { dismiss() }
    }

    private fun observeViewState() {
        // The observer is bound to the fragment's lifecycle, so it stops with the fragment.
        store.viewState.observe(this, Observer { viewState ->
            binding?.loadingView?.visibleOrGone(viewState is ViewState.Loading)
            when (viewState) {
                is ViewState.Content<*> -> handleState(viewState.value)
                is ViewState.Error<*> -> showError(viewState.error)
                else -> Unit
            }
        })
    }

    /**
     * The payload is untyped, so null or any other type falls through with no effect.
     */
    private fun handleState(state: Any?) {
        when (state) {
            is ObvabexEvent.TaskInfoLoaded -> showTaskInfo(state.value)
            is ObvabexEvent.CloseRequested -> dismissWithCallback()
        }
    }

    /**
     * No connection is shown inline; the two obvabex errors open an alert; other errors are
     * ignored.
     */
    private fun showError(error: Throwable) {
        when (error) {
            is ErrorResponse.NoInternet -> binding?.errorView?.showError(true, "")
            is ObvabexError.ConnectionError -> showConnectionErrorDialog()
            is ObvabexError.ServerError -> showServerErrorDialog()
        }
    }

    private fun showConnectionErrorDialog() {
        context?.buildAlertDialog(
            positive = AlertDialogButton(
                title = R.string.alert_button_retry,
                listener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Retry after a connection error reloads the content from the start.
                    store.getContent()
                }
            ),
            negative = AlertDialogButton(
                title = R.string.tools_dialog_exit,
                listener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Closes the alert and then this dialog, without running onDismissCallback.
                    dismiss()
                }
            ),
            messageRes = R.string.api_error_connection_subtitle
        )?.show()
    }

    private fun showServerErrorDialog() {
        context?.buildAlertDialog(
            positive = AlertDialogButton(
                title = R.string.alert_button_retry,
                listener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Retry after a server error resends the add request instead of reloading.
                    store.addPostponedTasks()
                }
            ),
            negative = AlertDialogButton(
                title = R.string.tools_dialog_exit,
                listener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    dismiss()
                }
            ),
            messageRes = R.string.api_error_connection_subtitle
        )?.show()
    }

    private fun dismissWithCallback() {
        // The callback runs before dismiss, while the fragment is still attached.
        onDismissCallback?.invoke()
        dismiss()
    }

    companion object {

        /**
         * The factory stores the optional callback on the new instance.
         */
        fun newInstance(onDismissCallback: (() -> Unit)?) = AddObvabexTasksDialog()
            .apply { this.onDismissCallback = onDismissCallback }
    }
}
