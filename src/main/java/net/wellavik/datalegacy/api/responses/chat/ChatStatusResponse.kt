/*
 * Response carrying a nullable chat status alongside the inherited error field.
 */
package net.wellavik.datalegacy.api.responses.chat

import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.entities.ChatStatus

data class ChatStatusResponse(val response: ChatStatus?) : BaseResponse()
