/*
 * Holds the mapped filter groups with their tracking info, and defines the type strings that the
 * mapper matches against. The private keys name whole groups, while faqs, popularPriceRange and
 * capacityRange name individual child types. Each key is also exposed through a getter.
 */
package app.filters.model

import net.wellavik.data.base.TrackingInfo

data class FiltersExpanded (val filters: List<FilterExpandedGroup>?, val trackingInfo: TrackingInfo?) {

    companion object {
        private const val KEY_DISTANCE = "distance"
        private const val KEY_AVAILABILITY = "availability"
        private const val KEY_FAQ = "faq"
        private const val KEY_CITY = "city"
        private const val KEY_PRICE = "price"
        private const val KEY_CAPACITY = "capacity"
        private const val KEY_VENUES = "venues"
        /**
         * These three are public constants as well as getters, so callers can use either. The
         * mapper compares against the getter results.
         */
        const val KEY_FAQS = "faqs"
        const val KEY_POPULAR_PRICE_RANGE = "popularPriceRange"
        const val KEY_CAPACITY_RANGE = "capacityRange"

        fun getKeyCapacityRange(): String {
            return KEY_CAPACITY_RANGE
        }

        fun getKeyFaqs(): String {
            return KEY_FAQS
        }

        fun getKeyPopularPriceRange(): String {
            return KEY_POPULAR_PRICE_RANGE
        }

        fun getKeyAvailability(): String {
            return KEY_AVAILABILITY
        }

        fun getKeyCapacity(): String {
            return KEY_CAPACITY
        }

        fun getKeyVenues(): String {
            return KEY_VENUES
        }

        fun getKeyCity(): String {
            return KEY_CITY
        }

        fun getKeyDistance(): String {
            return KEY_DISTANCE
        }

        fun getKeyFaq(): String {
            return KEY_FAQ
        }

        fun getKeyPrice(): String {
            return KEY_PRICE
        }

    }
}
