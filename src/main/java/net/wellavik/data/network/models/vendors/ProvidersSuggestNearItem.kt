/*
 * Holds a near-by suggestion's title, counter and url, with the same validity rule as the suggest
 * button.
 */
package net.wellavik.data.network.models.vendors

data class ProvidersSuggestNearItem(
    var title: String? = null,
    var counter: String? = null,
    var url: String? = null
) {
    companion object {
        /**
         * A null item, or a null or empty title or url, gives false; counter is ignored.
         */
        fun isValid(item: ProvidersSuggestNearItem?): Boolean =
            item?.title != null && item.title!!.isNotEmpty() && item.url != null && item.url!!.isNotEmpty()
    }
}
