package viewmodel.factory

import d.r.t_2
import d.r.u_2
import javax.inject.Provider

class ViewModelFactories {

    companion object FactoryBuilder {

        @JvmStatic
        fun createFactory(
                providers: Map<Class<out t_2>, @JvmSuppressWildcards Provider<t_2>>
        ): u_2.b {
            // Each call returns a new MapViewModelFactory over the given map.
            return MapViewModelFactory(providers)
        }
    }

}
