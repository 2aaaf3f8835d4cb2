/*
 * Builds a chat-status query from optional values and sends it through a ChatStatusApi client
 * created for the native chat screen. The reply comes back as an RxJava Single.
 */
package app.chat.status

import android.content.Context
import n.a.h.v.format.NativeScreen
import app.network.ApiClientFactory
import app.legacy.api.ChatStatusApi
import io.reactivex.Single
import net.wellavik.datalegacy.api.responses.chat.ChatStatusResponse

object ChatStatusService {
    fun getChatStatus(context: Context, query: MutableMap<String, Any>): Single<ChatStatusResponse> {
        val api = ApiClientFactory.createService(ChatStatusApi::class.java, context, NativeScreen.NATIVE_CHAT)
        // Sends a copy of the map, so later changes to the caller's map do not touch this request.
        return api.getChatStatus(query.toMutableMap())
    }

    fun buildChatQuery(type: String?, profileId: String?, url: String?): MutableMap<String, Any> {
        // Null arguments are left out rather than sent. profileId goes out under the key "idItem".
        val map = hashMapOf<String, Any>()
        if (type != null) {
            map["type"] = type
        }
        if (profileId != null) {
            map["idItem"] = profileId
        }
        if (url != null) {
            map["url"] = url
        }
        return map
        }
        }
