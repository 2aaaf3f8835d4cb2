package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import d.l.f_2
import d.r.t_2
import g.a.d.b

abstract class BaseDialogFragment<VM : t_2, SVM : t_2> : b() {

    abstract val layoutResId: Int
    lateinit var viewModel: VM
    lateinit var sharedViewModel: SVM
    abstract val bindingVariables: Map<Int, t_2>
    /**
     * Assigned in X1; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBinding
    override fun a2() {
        super.a2()
        setupViews()
    }

    abstract fun setupViews()
    override fun X1(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = f_2.e(
            inflater, layoutResId, container, false
        )
        // With an empty bindingVariables map, no variable is set and M is never called.
        bindingVariables.forEach {
            with(binding) {
                P(it.key, it.value)
                M(this@BaseDialogFragment)
            }
        }
        return binding.v()
    }
    override fun s3(savedInstanceState: Bundle?): Dialog {
        val dialog = super.s3(savedInstanceState)
        val window = dialog.window
        if (window != null)
            // requestFeature must run before the dialog's content is set, so it is done right
            // after the dialog is created.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
    override fun t2(savedInstanceState: Bundle?) {
        super.t2(savedInstanceState)
        val metrics: DisplayMetrics = q1().displayMetrics
        val width = metrics.widthPixels
        // Width becomes metrics.widthPixels and height WRAP_CONTENT. This is skipped when q3() or
        // its window is null.
        q3()?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
