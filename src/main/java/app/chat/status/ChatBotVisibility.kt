/*
 * Keeps the chat widget's visibility as one of four string states, with read checks and transition
 * methods over it, plus a stored flag saying whether the chat may be shown. The state lives only
 * in this singleton, so it starts as "close" in each new process. The show flag lives in
 * preferences and reads as true until a value is first saved. hasGuid reports whether the current
 * user resolves to a non-empty identifier.
 */
package app.chat.status

import android.content.Context
import app.core.environment.ApiEnvironment
import app.launcher.state.UserSession
import n.a.h.v.format.PreferencesUtils

object ChatBotVisibility {
    // Only the known chat states are accepted
    var state = "close"
        set(value) {
            // Any other string is dropped without error and the previous state stays in place.
            if ("close" == value || "open" == value || "hidden" == value || "minimized" == value) {
                field = value
            }
        }
    fun hasGuid(context: Context): Boolean {
        val url = ApiEnvironment.getWebBaseUrl()
        val user = UserSession.getInstance().getUser()
        // "user" types use their own user id. Any other type goes through ChatGuid, which may
        // create and store a new random GUID as a side effect.
        val guid = if ("user" == user.getUserType()) user.getUserId() else ChatGuid.getGuid(context, url)
        return !android.text.TextUtils.isEmpty(guid)
    }

    val isHidden: Boolean
        get() {
            return "hidden" == this.state
        }

    /**
     * Tests the given string, not the current state; a null argument gives false.
     */
    fun isHiddenState(state: String?): Boolean {
        return "hidden" == state
    }

    val minimizedState: String
        get() {
            return "minimized"
        }

    val isMinimized: Boolean
        get() {
            return "minimized" == this.state
        }

    val isClosed: Boolean
        get() {
            return "close" == this.state
        }

    fun canBeShown(context: Context): Boolean {
        // Returns true when no value was ever saved, so the chat counts as showable until
        // setCanBeShown runs once.
        return if (PreferencesUtils.hasPreference(context, "CHATBOT_CAN_BE_SHOWN_FROM_BACKEND_LAST_VALUE")) PreferencesUtils.getBoolean(context, "CHATBOT_CAN_BE_SHOWN_FROM_BACKEND_LAST_VALUE") else true
    }

    fun setCanBeShown(context: Context, canBeShown: Boolean) {
        PreferencesUtils.putBoolean(context, "CHATBOT_CAN_BE_SHOWN_FROM_BACKEND_LAST_VALUE", canBeShown)
    }

    fun openChat() {
        this.state = "open"
    }

    fun closeChat() {
        this.state = "close"
    }

    fun hideChat() {
        this.state = "hidden"
    }

    fun minimizeChat() {
        this.state = "minimized"
    }


}
