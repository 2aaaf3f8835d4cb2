package app.geolocation

import app.navigation.model.DismissibleScreen
import app.ui.base2.HomeTabsView

class WebFragmentMapper {

    // Every screen in the list is expected to be a web fragment.
    fun toWebFragments(input: List<DismissibleScreen>): List<HomeTabsView> {
        // Sized to the input; an empty input gives an empty list.
        val webFragments: MutableList<HomeTabsView> = ArrayList(input.size)
        for (e in input) {
            // Unchecked cast: any screen that is not a HomeTabsView throws ClassCastException and
            // stops the mapping.
            webFragments.add(e as HomeTabsView)
        }
        return webFragments
    }

}
