/*
 * Response carrying a nullable list of towns alongside the inherited error field.
 */
package net.wellavik.datalegacy.api.responses.onboarding

import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.entities.Town

data class CitiesResponse(val result: List<Town>?) : BaseResponse()
