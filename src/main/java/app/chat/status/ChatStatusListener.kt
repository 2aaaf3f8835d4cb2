/*
 * Callback pair that delivers a chat status response with its tracker, then signals finish.
 */
package app.chat.status

import net.wellavik.datalegacy.api.responses.chat.ChatStatusResponse

interface ChatStatusListener {

    fun onChatStatusReceived(response: ChatStatusResponse, chatTracker: ChatTracker)

    fun onFinish()
}
