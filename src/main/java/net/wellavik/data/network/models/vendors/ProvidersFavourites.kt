/*
 * Favourites section with a title, total count, optional button and favourite items, all nullable.
 */
package net.wellavik.data.network.models.vendors

data class ProvidersFavourites(
    val sectionTitle: String?,
    val totalItems: Int?,
    val button: Button?,
    val items: List<Favourite>?
) {
    /**
     * As an inner class, each Button keeps a reference to its enclosing ProvidersFavourites
     * instance.
     */
    inner class Button {
        var title: String? = null
            private set
        var url: String? = null
            private set
    }

    class Favourite {
        var booked: Boolean? = null
            private set
        /**
         * The button and section fields have public setters; the other properties are writable
         * only inside Favourite.
         */
        var buttonTitle: String? = null
        var buttonUrl: String? = null
        var description: String? = null
            private set
        var icon: String? = null
            private set
        var image: String? = null
            private set
        var sectionNumber: Int? = null
        var sectionTitle: String? = null
        var title: String? = null
            private set
        var url: String? = null
            private set
    }
}
