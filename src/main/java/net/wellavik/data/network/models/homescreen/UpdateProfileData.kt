/*
 * Profile update reply: adds an updated flag to the members of DefaultResponse.
 */
package net.wellavik.data.network.models.homescreen

import net.wellavik.data.network.response.DefaultResponse

data class UpdateProfileData(
    val updated: Boolean
) : DefaultResponse()
