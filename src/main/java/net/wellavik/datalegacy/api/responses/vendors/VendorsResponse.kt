/*
 * Wraps a vendor search reply and turns its nested results into flat, read-only properties. Each
 * getter reads through the mutable response field on every access, so reassigning that field
 * changes every derived value, and a null anywhere along a chain yields null.
 */
package net.wellavik.datalegacy.api.responses.vendors

import net.wellavik.data.network.models.vendors.ProvidersSpotlightVendor
import net.wellavik.data.network.models.vendors.ProvidersSuggestButton
import net.wellavik.data.network.models.vendors.ProvidersSuggestNearItem
import net.wellavik.data.network.models.vendors.ProvidersVendor
import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.api.responses.base.InnerResponse

class VendorsResponse : BaseResponse() {
    /**
     * Set after construction; while it is null, every getter below returns null except totalItems
     * and isBroadSearch, which return 0.
     */
    var response: InnerResponse<VendorsMetadataResponse>? = null

    val spotlightItems: List<ProvidersSpotlightVendor>?
        get() = response?.results?.spotlight?.items

    val vendors: List<ProvidersVendor>?
        get() = response?.results?.items

    /**
     * Falls back to 0 when the response, its results or the count is missing, so callers always
     * get a number.
     */
    val totalItems: Int
        get() = response?.results?.totalItems ?: 0

    val suggestTitle: String?
        get() = response?.results?.suggest?.title

    val suggestButton: ProvidersSuggestButton?
        get() = response?.results?.suggest?.button

    val suggestNearTitle: String?
        get() = response?.results?.suggest?.near?.title

    val nearItems: List<ProvidersSuggestNearItem>?
        get() = response?.results?.suggest?.near?.items

    val suggestIcon: String?
        get() = response?.results?.suggest?.icon

    val suggestItems: List<ProvidersVendor>?
        get() = response?.results?.suggest?.items

    val townName: String?
        get() = response?.results?.location?.townName

    val regionName: String?
        get() = response?.results?.location?.regionName

    /**
     * Unlike the other getters, this reads trackingInfo on the inner response rather than the
     * results payload.
     */
    val pageTitle: String?
        get() = response?.trackingInfo?.title

    /**
     * The JVM getter name is fixed for Java callers; because of the 0 fallback the value is never
     * actually null despite the nullable type.
     */
    @get:JvmName("getIsBroadSearch")
    val isBroadSearch: Int?
        get() = response?.results?.isBroadSearch ?: 0

    val trackImpressionsItems: List<String>?
        get() = response?.results?.trackImpressions

    val sectorId: String?
        get() = response?.results?.sectorId

    val groupId: String?
        get() = response?.results?.groupId

    val geoPreferencesId: String?
        get() = response?.results?.location?.geoPreferencesId

    val geozoneName: String?
        get() = response?.results?.location?.geozoneName
}
