/*
 * Callback contract that hands an implementer a FiltersActivity via onFilters.
 */
package filters.presentation

import net.wellavik.launcher.presentation.screens.providers.filters.FiltersActivity

interface FiltersListener {
    fun onFilters(controller : FiltersActivity)
}
