/*
 * Screen flags, login state and tracking event names the card adapter reads.
 */
package homescreen.cards

data class HomeScreenCardAdapterConfig(
    val isRetina: Boolean,
    val isWideDensityScreen: Boolean,
    val isUserLogged: Boolean,
    val trackingEvents: TrackingEvents,
)
