/*
 * Carries the spotlight block of search results as an optional list of spotlight vendors.
 */
package net.wellavik.datalegacy.api.responses.vendors

import net.wellavik.data.network.models.vendors.ProvidersSpotlightVendor
import net.wellavik.datalegacy.api.responses.base.BaseResponse

data class VendorsSpotlightResponse(
    val items: List<ProvidersSpotlightVendor>?,
) : BaseResponse()
