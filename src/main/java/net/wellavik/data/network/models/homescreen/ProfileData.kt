/*
 * Wrapper whose only field holds one ProfileResponse under the name response.
 */
package net.wellavik.data.network.models.homescreen

data class ProfileData(
    val response: ProfileResponse
)
