/*
 * Shows a full-screen dialog where the user types a query to search checklist tasks, toggle their
 * completion and pick one. The list given to newInstance seeds the view model, each text change
 * goes to the view model's filter, and every Content state carrying ChecklistState.Tasks is pushed
 * into the adapter. Row clicks come back through adapter callbacks: a checkbox tap toggles the
 * task in the view model, and a row tap closes the dialog and reports the task to the host. The
 * view binding exists only between onViewCreated and onDestroyView, so every view access goes
 * through a null-safe call.
 */
package app.checklist.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.checklist.search.adapter.TaskSearchAdapter
import app.checklist.state2.ChecklistState
import app.checklist.viewmodel.ChecklistView
import app.checklist.viewmodel.ChecklistViewModel
import app.planner.tasks.R
import app.planner.tasks.binding.SearchTaskBinding
import app.ui.util.hideKeyboard
import app.ui.util.setSafeOnClickListener
import app.ui.util.showKeyboard
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class TaskSearchFragment : DialogFragment() {

    /**
     * Built on first access, which comes after newInstance has filled tasks, so the view model
     * receives the complete initial list through parametersOf.
     */
    private val viewModel: ChecklistView by lazy {
        getViewModel<ChecklistViewModel> {
            parametersOf(tasks)
        }
    }

    /**
     * Supplied by Koin on first access; newInstance already touches it to set showCategory before
     * the fragment is shown.
     */
    private val adapter: TaskSearchAdapter by lazy { getKoin().get() }
    private val tasks: MutableList<TaskItem> by lazy { arrayListOf() }

    private var binding: SearchTaskBinding? = null

    /**
     * Invoked from completeSelection only when the view model reports isUpdating at the moment the
     * dialog closes.
     */
    private var onDismissListener: (() -> Unit)? = null
    fun setOnDismissListener(listener: () -> Unit) {
        this.onDismissListener = listener
    }

    private var onItemSelectedListener: ((Int) -> Unit)? = null
    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.onItemSelectedListener = listener
    }

    /**
     * Position is null for the back icon; for a row tap it is the taskId that the adapter's click
     * callback supplies. The keyboard is hidden while the binding still exists. The dismiss
     * listener fires before dismiss, and the selection listener fires after it.
     */
    fun completeSelection(position: Int? = null) {
        hideKeyboard()

        if (viewModel.isUpdating) {
            onDismissListener?.invoke()
        }
        dismiss()

        if (position != null) {
            onItemSelectedListener?.invoke(position)
        }
    }

    private fun hideKeyboard() {
        binding?.searchInput?.let { searchInput ->
            context?.hideKeyboard(searchInput)
        }
    }

    private fun renderContent(state: ViewState.Content<*>) {
        when (val value = state.value) {
            is ChecklistState.Tasks -> adapter.setTasks(value.tasks)
        }
    }

    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is ViewState.Content<*> -> renderContent(state)
                else -> Unit
            }
        }
    }

    private fun setupViews() {
        binding?.backIcon?.setSafeOnClickListener {
            completeSelection()
        }

        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // For example, typing "ab" calls filterTasks("ab"), and the result arrives through
            // observeState. Deleting the text back to empty clears the adapter directly, so an
            // empty query lists no tasks.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val textSearch = s.toString()
                if (textSearch.isNotEmpty()) {
                    viewModel.filterTasks(textSearch)
                } else {
                    adapter.clearTasks()
                }
            }
        })

        binding?.taskList?.apply {
            // Callbacks are registered on the shared adapter before it is attached to the list. A
            // checkbox tap forwards the taskId to toggleTask, and a row tap ends the search with
            // that id.
            adapter = this@TaskSearchFragment.adapter.apply {
                setOnTaskCompletionChange {
                    viewModel.toggleTask(it)
                }
                setOnTaskClick {
                    completeSelection(position = it)
                }
            }
        }

        binding?.taskList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the start of a drag hides the keyboard; idle and settling states leave it
                // unchanged.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hideKeyboard()
            }
        })
    }

    private fun showKeyboard() {
        binding?.searchInput?.let { searchInput ->
            context?.showKeyboard(searchInput)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_tasks, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here turns every later null-safe view access into a no-op.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Paired with onPause, so the keyboard is shown on every resume and hidden on every pause.
     */
    override fun onResume() {
        super.onResume()
        showKeyboard()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before setupViews, which reads it only through null-safe
        // calls and would otherwise attach nothing.
        binding = SearchTaskBinding.bind(view)

        setupViews()
        observeState()
    }

    companion object {
        fun newInstance(
            tasks: List<TaskItem>,
            showCategory: Boolean
        ): TaskSearchFragment {
            return TaskSearchFragment().apply {
                // This runs before the fragment is attached. The tasks filled here are what the
                // lazy view model later receives, and showCategory is fixed before any row binds.
                this.tasks.addAll(tasks)
                this.adapter.setShowCategory(showCategory)
            }
        }
    }
}
