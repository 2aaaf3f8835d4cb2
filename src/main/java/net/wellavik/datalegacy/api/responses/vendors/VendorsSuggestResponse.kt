/*
 * Describes the suggestion block of search results: title, icon, button, suggested vendors and a
 * near section, whose title and items VendorsResponse exposes directly.
 */
package net.wellavik.datalegacy.api.responses.vendors

import net.wellavik.data.network.models.vendors.ProvidersSuggestButton
import net.wellavik.data.network.models.vendors.ProvidersVendor
import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.entities.SuggestNear

data class VendorsSuggestResponse(
    val title: String?,
    val icon: String?,
    val button: ProvidersSuggestButton?,
    val items: List<ProvidersVendor>?,
    val near: SuggestNear?,
) : BaseResponse()
