package app.chat.bubble

import android.app.Activity
import android.view.View
import app.chat.dialog.ChatDialog
import app.chat.status.ChatBotVisibility
import app.ui.binding.HomeFloatingBinding
import br.com.casamentos.launcher.R
import java.util.Timer
import java.util.TimerTask

/**
 * The concierge chat of the main screen, as the pages drive it (the "pusher" calls of the bridge): a floating
 * bubble with the concierge's avatar, its last message and a badge of unread messages, which opens the chat
 * page in a ChatDialog. Its state (open, minimized, hidden, closed) is kept in ChatBotVisibility.
 */
class BubbleOverlay(private val activity: Activity, private val views: HomeFloatingBinding) {

    private var dialog: ChatDialog? = null
    private var activeTab = -1
    private var unread = 0
    private var deactivated = false
    private val timer: Timer by lazy { Timer() }

    init {
        views.roundedImageViewPusher.setOnClickListener { openChatMessage(null) }
        views.bubblePusher.setOnClickListener { openChatMessage(null) }
    }

    private fun ui(delayMillis: Long = 0, task: () -> Unit) {
        if (delayMillis <= 0) {
            activity.runOnUiThread(task)
        } else {
            timer.schedule(object : TimerTask() {
                override fun run() {
                    activity.runOnUiThread(task)
                }
            }, delayMillis)
        }
    }

    private fun chat(): ChatDialog = dialog ?: ChatDialog(activity, R.style.ChatDialogTheme).also { dialog = it }

    private fun showBubble(visible: Boolean) {
        views.rlFloatingButtons.visibility = if (visible && !deactivated) View.VISIBLE else View.GONE
    }

    /** Shows the bubble, with the title as its first message, initDelay seconds after the page asks. */
    fun init(id: String?, url: String?, initDelay: Int, title: String?) {
        deactivated = false
        ui(initDelay * 1000L) {
            ChatBotVisibility.minimizeChat()
            views.bubblePusher.text = title
            views.bubblePusher.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            showBubble(true)
        }
    }

    /** Opens the chat page; "everyTime" reopens it even when it was opened before. */
    fun trigger(id: String?, url: String?, everyTime: Boolean, source: String) {
        if (everyTime || !ChatBotVisibility.isClosed) openChatMessage(null)
    }

    /** A concierge's message: shown in the bubble, counted in its badge, nextDelay seconds after the page sends it. */
    fun sendMessage(message: String?, nextDelay: Int, itemId: Int) {
        ui(nextDelay * 1000L) {
            unread++
            views.badgePusher.text = unread.toString()
            views.badgePusher.visibility = View.VISIBLE
            views.bubblePusher.text = message
            views.bubblePusher.visibility = View.VISIBLE
            showBubble(true)
        }
    }

    fun openChatMessage(message: String?) {
        ui {
            clearChat()
            ChatBotVisibility.openChat()
            showBubble(false)
            val chat = chat()
            chat.show()
            if (!message.isNullOrEmpty()) chat.runScript("try {mobile_appusers_sendPusherMessage(" + org.json.JSONObject.quote(message) + ");} catch(err) {}")
        }
    }

    fun minimize(id: Int, doOnTrigger: Boolean) {
        ui {
            dialog?.dismiss()
            ChatBotVisibility.minimizeChat()
            showBubble(true)
        }
    }

    fun close(id: Int, doOnTrigger: Boolean) {
        ui {
            dialog?.dismiss()
            ChatBotVisibility.closeChat()
            showBubble(false)
        }
    }

    fun hide() {
        ui {
            ChatBotVisibility.hideChat()
            showBubble(false)
        }
    }

    fun hideAndClose(id: Int) {
        close(id, false)
        hide()
    }

    /** Closes the chat and keeps the bubble away until the page inits it again. */
    fun deactivate() {
        close(0, false)
        deactivated = true
    }

    fun runScript(id: String?, script: String?) {
        if (script != null) ui { chat().runScript(script) }
    }

    /** Gets the chat ready to open from the side menu: no unread messages left in the bubble. */
    fun prepareChat() = clearChat()

    /** Opens the chat page of the link in the chat window. */
    fun openChat(url: String?) {
        openChatMessage(null)
        if (url != null) ui { app.web.config.WebViewLoader.loadUrl(chat().webView, url) }
    }

    fun clearChat() {
        unread = 0
        ui {
            views.badgePusher.visibility = View.GONE
            views.bubblePusher.text = null
            views.bubblePusher.visibility = View.GONE
        }
    }

    /** True while the chat is open, when new messages wait for it. */
    fun isBusy(): Boolean = dialog?.isShowing == true

    fun setActiveTab(itemId: Int) {
        activeTab = itemId
    }
}
