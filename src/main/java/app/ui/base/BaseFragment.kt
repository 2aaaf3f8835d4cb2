/*
 * Base for data-binding fragments that also act as a navigation target and a lifecycle listener.
 * onCreateView inflates the layout and applies bindingVariables, and onViewCreated then calls the
 * setupViews hook.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.contract.Marker
import app.core.navigation.NavigatorBase.LifecycleListener
import app.core.screen.LocationTarget
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import dagger.android.support.DaggerFragment

abstract class BaseFragment<VM : ViewModel, SVM : ViewModel> : DaggerFragment(), Marker,  LocationTarget, LifecycleListener {

    lateinit var viewModel: VM

    abstract val layoutResId: Int
    /**
     * This is typed as the concrete SharedViewModel and is left unassigned here, so it must be set
     * before use.
     */
    lateinit var sharedViewModel: SharedViewModel
    abstract val bindingVariables: Map<Int, ViewModel>


    open fun setupViews() {}

    /**
     * These are no-op defaults for the LifecycleListener callbacks, meant for subclasses to
     * override.
     */
    override fun onShown(isBack: Boolean) {}

    override fun onHidden() {}

    /**
     * setupViews runs only after super.onViewCreated has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding stays local, so only its root view outlives this call.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater,layoutResId, container, false)
        // setLifecycleOwner(this) is repeated for every entry. With an empty map, neither is called.
        bindingVariables.forEach {
            with(binding) {
                setVariable(it.key, it.value)
                lifecycleOwner = this@BaseFragment
            }
        }
        return binding.root
    }
}
