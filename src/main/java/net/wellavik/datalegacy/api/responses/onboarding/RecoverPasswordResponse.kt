package net.wellavik.datalegacy.api.responses.onboarding

import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.entities.Success

/**
 * PW recovery request response.
 * @property result recovery request info data.
 */
data class RecoverPasswordResponse(val result: Success?) : BaseResponse()
