package net.wellavik.datalegacy.api.responses.onboarding

import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.entities.Cookies

/**
 * Sign in Response.
 * @property cookies sign in data response.
 */
data class SignResponse(val cookies: Cookies?) : BaseResponse()
