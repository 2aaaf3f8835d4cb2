package net.wellavik.datalegacy.api.responses.onboarding

import net.wellavik.datalegacy.api.responses.base.BaseResponse

/**
 * Register form validation request response.
 */
class ValidateRegisterFormResponse : BaseResponse()
