/*
 * Wraps filter groups in an inner response; getFilters reads its results and getTrackingInfo its
 * inherited tracking info, each null while response is unset.
 */
package net.wellavik.datalegacy.api.responses.vendors

import net.wellavik.data.base.TrackingInfo
import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.api.responses.base.InnerResponse
import net.wellavik.datalegacy.entities.FilterGroup

class VendorsFiltersResponse : BaseResponse(){

    var response : InnerResponse<List<FilterGroup>>? = null

    fun getFilters() : List<FilterGroup>? = response?.results

    fun getTrackingInfo() : TrackingInfo? = response?.trackingInfo

}
