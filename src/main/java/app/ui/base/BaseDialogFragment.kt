/*
 * Base for data-binding dialog fragments that subclasses configure with a layout and a map of
 * binding variables. onCreateView inflates the layout and fills the binding, and onViewCreated
 * then calls the setupViews hook. The dialog is created without a title bar and is stretched to
 * the screen width whenever view state is restored.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import dagger.android.support.DaggerDialogFragment

abstract class BaseDialogFragment<VM : ViewModel, SVM : ViewModel> : DaggerDialogFragment() {

    abstract val layoutResId: Int
    /**
     * viewModel and sharedViewModel are not assigned here, so they must be set before they are
     * read.
     */
    lateinit var viewModel: VM
    lateinit var sharedViewModel: SVM
    /**
     * The keys are passed to setVariable, so they must be binding variable ids.
     */
    abstract val bindingVariables: Map<Int, ViewModel>
    /**
     * Assigned in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    open fun setupViews() {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, layoutResId, container, false
        )
        // With an empty bindingVariables map, no variable is set and no lifecycle owner either.
        bindingVariables.forEach {
            with(binding) {
                setVariable(it.key, it.value)
                lifecycleOwner = this@BaseDialogFragment
            }
        }
        return binding.root
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null)
            // Window features must be requested before any content is added, so this is done right
            // after the dialog is built.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // onViewStateRestored also runs with a null bundle, so on a 1080-pixel-wide display every
        // new dialog view gets a width of 1080.
        val metrics: DisplayMetrics = resources.displayMetrics
        val width = metrics.widthPixels
        // Width becomes metrics.widthPixels and height WRAP_CONTENT. This is skipped when the dialog or
        // its window is null.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
