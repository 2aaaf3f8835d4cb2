/*
 * Holds a suggest button's title, counter and url, all nullable and mutable, plus a null-safe
 * validity check.
 */
package net.wellavik.data.network.models.vendors

data class ProvidersSuggestButton(
    var title: String? = null,
    var counter: String? = null,
    var url: String? = null
) {
    companion object {
        /**
         * Returns true only when the button, its title and its url are all non-null and title and
         * url are non-empty; counter is not checked.
         */
        fun isValid(button: ProvidersSuggestButton?): Boolean =
            button?.title != null && button.title!!.isNotEmpty() && button.url != null && button.url!!.isNotEmpty()
    }
}
