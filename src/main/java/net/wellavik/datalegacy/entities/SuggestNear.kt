/*
 * Pairs a title with ProvidersSuggestNearItem entries; both fields default to null.
 */
package net.wellavik.datalegacy.entities

import net.wellavik.data.network.models.vendors.ProvidersSuggestNearItem

data class SuggestNear(
    var title: String? = null,
    var items: List<ProvidersSuggestNearItem>? = null
)
