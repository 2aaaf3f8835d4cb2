package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.contract.Marker
import app.location.target.LocationTarget
import app.location.updates.LifecycleListener
import d.l.f_2
import d.r.t_2
import g.a.d.d_2

abstract class BaseFragment<VM : t_2, SVM : t_2> : d_2(), Marker,  LocationTarget, LifecycleListener {

    /**
     * lateinit: reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    abstract val layoutResId: Int
    lateinit var sharedViewModel: SharedViewModel
    abstract val bindingVariables: Map<Int, t_2>


    override fun onStart() {}
    override fun onPause() {}
    override fun onStop() {}
    override fun onResume() {}
    override fun onHiddenChanged(hidden: Boolean) {}
    abstract fun setupViews()
    /**
     * setupViews runs only after super.a2 has returned.
     */
    override fun a2() {
        super.a2()
        setupViews()
    }

    override fun X1(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = f_2.e(inflater,layoutResId, container, false)
        // M(this) is repeated for every entry. With an empty map, neither P nor M is called.
        bindingVariables.forEach {
            with(binding) {
                P(it.key, it.value)
                M(this@BaseFragment)
            }
        }
        return binding.v()
    }
}
