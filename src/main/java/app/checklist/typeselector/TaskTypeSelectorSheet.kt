package app.checklist.typeselector

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.util.setGone
import app.core.util.setVisible
import app.planner.tasks.binding.TaskTypeBottomSheetBinding
import app.resourceids.AppLayouts
import app.resourceids.StyleIds
import app.ui.util.setSafeOnClickListener
import f.h.a.e.q.b
import java.util.Locale
import k.d0.r_2

/**
 * Sheet offering three modes (0, 1, 2). A check mark shows the selected one.
 */
class TaskTypeSelectorSheet : b() {
    companion object Factory {
        fun create(
            selectedMode: Int,
            onTypeSelected: ((mode: Int) -> Unit)?,
            onDismiss: (() -> Unit)?,
            onCancel: (() -> Unit)?,
        ): TaskTypeSelectorSheet {
            // The mode and callbacks are plain fields set on the new instance. Without this
            // factory, selectedMode stays 0 and every callback is null.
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

    override fun T1(savedInstanceState: Bundle?) {
        super.T1(savedInstanceState)
        v3(0, StyleIds.TransparentBottomSheetDialogTheme)
    }

    override fun X1(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.X1(inflater, container, savedInstanceState)
        return inflater.inflate(AppLayouts.bottom_sheet_task_type_selector, container, false)
    }

    override fun s2(view: View, savedInstanceState: Bundle?) {
        super.s2(view, savedInstanceState)
        binding = TaskTypeBottomSheetBinding.bind(view)
        setupViews()
    }

    private fun setupViews() {
        applySelectedMode()
        bindCloseButton()
        setupItemClicks()
    }

    private fun applySelectedMode() {
        // Any value other than 0, 1 or 2 leaves all three checks as the layout inflated them.
        when (selectedMode) {
            0 -> showStateZero()
            1 -> showStateOne()
            2 -> showStateTwo()
        }
    }

    private fun bindCloseButton() {
        binding?.cancelText?.setSafeOnClickListener {
            n3()
        }
    }

    private fun setupItemClicks() {
        binding?.titleText?.apply {
            // The title is lowercased with the device's default locale before being passed to
            // r_2.i.
            text = text?.toString()?.lowercase(Locale.getDefault())?.let { r_2.i(it) }
        }
        // Each item reports its mode first, then moves the check, then calls n3(). Every binding
        // access is null-safe, so nothing happens once binding is cleared.
        binding?.titleText?.setOnClickListener {
            onTypeSelected?.invoke(0)
            showStateZero()
            n3()
        }
        binding?.doneText?.setOnClickListener {
            onTypeSelected?.invoke(1)
            showStateOne()
            n3()
        }
        binding?.allText?.setOnClickListener {
            onTypeSelected?.invoke(2)
            showStateTwo()
            n3()
        }
    }

    /**
     * Exactly one of the three checks is visible after each showState call.
     */
    private fun showStateZero() {
        binding?.todoCheck?.setVisible()
        binding?.doneCheck?.setGone()
        binding?.allCheck?.setGone()
    }

    private fun showStateOne() {
        binding?.todoCheck?.setGone()
        binding?.doneCheck?.setVisible()
        binding?.allCheck?.setGone()
    }

    private fun showStateTwo() {
        binding?.todoCheck?.setGone()
        binding?.doneCheck?.setGone()
        binding?.allCheck?.setVisible()
    }

    override fun a2() {
        // Binding is cleared before super, so later binding calls are skipped by their null
        // checks.
        binding = null
        super.a2()
    }

    /**
     * onCancelCallback runs only here. onDismissCallback runs in onDismiss, and each runs after
     * its super call.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
