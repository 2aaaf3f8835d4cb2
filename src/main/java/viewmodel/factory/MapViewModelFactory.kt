/*
 * Creates ViewModels by looking up the requested class in an injected map of providers and calling
 * that provider. Lookup uses the exact class as the key, so a provider bound for a subclass or
 * supertype is not found. A missing binding or a null result ends in IllegalArgumentException.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class MapViewModelFactory(private val providers: Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A provider that returns null is rejected here and never returned as the ViewModel.
        return when(val model = getProvider(modelClass).let {
            it.get()
        }) { null -> throw IllegalArgumentException("Provider for $modelClass returned null"); else -> model } }

    fun <T : ViewModel> getProvider(c: Class<T>): Provider<T> {
        try {
            // The map holds Provider<ViewModel>. The cast to Provider<T> relies on each key being
            // bound to a provider of that same class.
            @Suppress("UNCHECKED_CAST")
            val p = providers[c] as Provider<T>?
            return requireNotNull(p) { "No ViewModel provider is bound for class $c" }
        } catch (ex: ClassCastException) {
            throw IllegalStateException("Wrong provider type registered for ViewModel type $c")
        }
    }
}
