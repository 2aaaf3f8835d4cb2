package net.wellavik.datalegacy.api.responses.onboarding

import net.wellavik.datalegacy.api.responses.base.BaseResponse

/**
 * Validate mail request response.
 */
class ValidateMailResponse : BaseResponse()
