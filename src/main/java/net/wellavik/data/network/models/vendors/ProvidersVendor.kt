/*
 * Gson model of a vendor row. The SerializedName annotations map the Spanish JSON keys idEmpresa,
 * nombreEmpresa and fotoPrincipal onto English property names, while every other property uses its
 * own name as its key. Every property is mutable and has a default, so a key missing from the JSON
 * leaves that default in place. clickable starts as true rather than null, so a row without the
 * key counts as clickable.
 */
package net.wellavik.data.network.models.vendors

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One row of the vendor results. Besides vendors, the results list carries suggestion rows that set
 * only one field (pin location, suggest button, near title or near item).
 */
data class ProvidersVendor(
    @SerializedName("idEmpresa")
    var companyId: String? = null,
    @SerializedName("nombreEmpresa")
    var companyName: String? = null,
    var url: String? = null,
    var buttonUrl: String? = null,
    @SerializedName("fotoPrincipal")
    var mainPhoto: String? = null,
    var logo: String? = null,
    var categoryName: String? = null,
    var townName: String? = null,
    var provinceName: String? = null,
    var companySummary: String? = null,
    var outstanding: String? = null,
    var discount: Int? = null,
    var numPromos: Int? = null,
    var numPhotos: Int? = null,
    var numVideos: Int? = null,
    var num3DTours: Int? = null,
    var guests: String? = null,
    var price: String? = null,
    var priceString: String? = null,
    var reviews: ProvidersVendorReview? = null,
    var availability: Availability? = null,
    var trackingParams: ProvidersTrackingParams? = null,
    var trackingClicks: String? = null,
    var clickable: Boolean? = true,
    var disposition: Boolean? = null,
    var pinLocationText: String? = null,
    var pinLocationIcon: String? = null,
    var suggestButton: ProvidersSuggestButton? = null,
    var suggestNearTitle: String? = null,
    var suggestNearItem: ProvidersSuggestNearItem? = null
) : Serializable {

    /**
     * Availability implements Serializable itself because Java serialization of the outer row also
     * writes this nested object. Both of its fields stay null when their keys are absent.
     */
    data class Availability(
        var numDatesAvailables: Int? = null,
        var label: String? = null
    ) : Serializable
}
