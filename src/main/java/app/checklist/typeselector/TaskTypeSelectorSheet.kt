package app.checklist.typeselector

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import n.a.h.v.util.gone
import n.a.h.v.util.visible
import app.planner.tasks.binding.TaskTypeBottomSheetBinding
import app.resourceids.AppLayouts
import app.R.StyleIds
import app.ui.util.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class TaskTypeSelectorSheet : BottomSheetDialogFragment() {
    companion object Factory {
        /**
         * Callers must use this instead of the constructor, because the fields are private and set
         * only here; a null onTypeSelected makes onCreate close the sheet at once.
         */
        fun create(
            selectedMode: Int,
            onTypeSelected: ((mode: Int) -> Unit)?,
            onDismiss: (() -> Unit)?,
            onCancel: (() -> Unit)?,
        ): TaskTypeSelectorSheet {
            return TaskTypeSelectorSheet().apply {
                this.selectedMode = selectedMode
                this.onTypeSelected = onTypeSelected
                this.onDismissCallback = onDismiss
                this.onCancelCallback = onCancel
            }
        }
    }

    private var binding: TaskTypeBottomSheetBinding? = null
    private var selectedMode: Int = 0
    private var onDismissCallback: (() -> Unit)? = null
    private var onCancelCallback: (() -> Unit)? = null
    private var onTypeSelected: ((mode: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the transparent theme to take
        // effect.
        setStyle(0, StyleIds.TransparentBottomSheetDialogTheme)
        // The mode and callbacks are set only through create(). A sheet rebuilt by the system has
        // none of them, so it closes instead of showing a wrong check and dropping the selection.
        if (onTypeSelected == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment adds the returned view to the dialog itself.
        return inflater.inflate(AppLayouts.bottom_sheet_task_type_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TaskTypeBottomSheetBinding.bind(view)
        setupViews()
    }

    private fun setupViews() {
        applySelectedMode()
        bindCloseButton()
        setupItemClicks()
    }

    private fun applySelectedMode() {
        // Values other than 0, 1 and 2 match no branch, so the checks keep whatever visibility the
        // layout gives them.
        when (selectedMode) {
            0 -> showStateZero()
            1 -> showStateOne()
            2 -> showStateTwo()
        }
    }

    private fun bindCloseButton() {
        // dismiss() triggers onDismiss and its callback but not onCancel, so the cancel callback
        // does not run for this row.
        binding?.cancelText?.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun setupItemClicks() {
        binding?.todoText?.apply {
            // Lowercases the label and capitalizes only its first letter in the default locale, so
            // TO DO becomes To do.
            text = text?.toString()?.lowercase(Locale.getDefault())?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }
        // Each item reports its mode first, then moves the check, then calls dismiss(). Every binding
        // access is null-safe, so nothing happens once binding is cleared.
        binding?.todoText?.setOnClickListener {
            onTypeSelected?.invoke(0)
            showStateZero()
            dismiss()
        }
        binding?.doneText?.setOnClickListener {
            onTypeSelected?.invoke(1)
            showStateOne()
            dismiss()
        }
        binding?.allText?.setOnClickListener {
            onTypeSelected?.invoke(2)
            showStateTwo()
            dismiss()
        }
    }

    /**
     * Each show function makes exactly one check visible and hides the other two with gone, so
     * they take no space.
     */
    private fun showStateZero() {
        binding?.todoCheck?.visible()
        binding?.doneCheck?.gone()
        binding?.allCheck?.gone()
    }

    private fun showStateOne() {
        binding?.todoCheck?.gone()
        binding?.doneCheck?.visible()
        binding?.allCheck?.gone()
    }

    private fun showStateTwo() {
        binding?.todoCheck?.gone()
        binding?.doneCheck?.gone()
        binding?.allCheck?.visible()
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after its view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs on a back press or a touch outside the sheet; the dialog is then dismissed as well,
        // so onDismiss and its callback follow this one.
        onCancelCallback?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
