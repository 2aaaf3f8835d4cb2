package net.wellavik.datalegacy.api.responses.onboarding

import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.entities.Country

/**
 * Countries Response.
 * @property result list of countries.
 */
data class CountriesResponse(val result: List<Country>?) : BaseResponse()
