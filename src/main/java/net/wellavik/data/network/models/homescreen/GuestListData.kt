/*
 * Wraps a guest list payload; unlike the other wrappers here, its response is non-null.
 */
package net.wellavik.data.network.models.homescreen

data class GuestListData(
    val response: GuestListResponse,
)
