/*
 * Offers a static entry point that wraps a class-to-provider map in a MapViewModelFactory.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactories {

    companion object FactoryBuilder {

        @JvmStatic
        fun createFactory(
                providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
        ): ViewModelProvider.Factory {
            return MapViewModelFactory(providers)
        }
    }

}
