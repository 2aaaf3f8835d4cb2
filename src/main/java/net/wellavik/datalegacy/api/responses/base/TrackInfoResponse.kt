/*
 * Base carrying optional tracking info, null until assigned; InnerResponse extends it.
 */
package net.wellavik.datalegacy.api.responses.base

import net.wellavik.data.base.TrackingInfo

open class TrackInfoResponse{

    var trackingInfo: TrackingInfo? = null

}
