/*
 * Wraps a typed results value and inherits the nullable trackingInfo from TrackInfoResponse.
 */
package net.wellavik.data.base

class InnerResponse<T>(val results: T) : TrackInfoResponse()
