/*
 * Generic wrapper pairing a results value with inherited, optional tracking info.
 */
package net.wellavik.datalegacy.api.responses.base

class InnerResponse<T>(val results: T) : TrackInfoResponse()
