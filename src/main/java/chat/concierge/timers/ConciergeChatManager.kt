/*
 * Decides when to push a concierge chat prompt and runs two once-per-second countdowns whose
 * progress is kept in preferences. onChatStatusReceived copies a server response into this
 * object's fields, sends a message, an alert or a flush to the ChatTracker, and then calls
 * onFinish to restart or resume the countdowns. The banquets countdown sends the concierge message
 * again when it reaches its limit while section "1" is showing. The manually closed countdown only
 * records elapsed seconds; resuming it once no time is left hides the chat. Timestamps, elapsed
 * seconds, avatar URL, pending count and flags live in preferences, while the config fields are
 * held in memory until the next response.
 */
package chat.concierge.timers

import app.chat.status.ChatBotVisibility
import app.chat.status.ChatStatusListener
import app.chat.status.ChatTracker
import analytics.FeatureToggles
import app.share.ActivityHolder
import n.a.h.v.format.PreferencesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import net.wellavik.datalegacy.api.responses.chat.ChatStatusResponse
import net.wellavik.datalegacy.entities.Concierge
import net.wellavik.launcher.MainApplication
import java.util.concurrent.TimeUnit

object ConciergeChatManager : ChatStatusListener {
    private var showGlobe = false
    /**
     * Both handleStatusChange and handleGlobeTrigger do nothing unless this is true and a
     * concierge is present.
     */
    var triggerEnabled = false

    /**
     * The countdown limit is in seconds because the timer ticks once per second; 5 * 60 is 300 s,
     * which is also the fallback when a response omits the value.
     */
    private var minTimeInBanquets = 5 * 60
    /**
     * When true, onFinish restarts the banquets countdown from 300 s instead of resuming it.
     */
    private var resetTimeInBanquets = false
    /**
     * startBanquetsTimer overwrites this field without disposing the old subscription, so each
     * caller cancels first.
     */
    private var banquetsTimerSubscription: Disposable? = null

    /**
     * 24 * 60 * 60 is 86400 s, one day. restartManuallyClosedTimer always uses this fixed length.
     */
    private var minTimeManuallyClosed = 24 * 60 * 60
    private var resetManuallyClosed = false
    private var manuallyClosedTimerSubscription: Disposable? = null
    /**
     * Set only in onChatStatusReceived. isBanquetsCooldownExpired dereferences it with !!, so the
     * send paths need a response to have arrived first.
     */
    private var chatService: ChatTracker? = null

    private var concierge: Concierge? = null

    override fun onFinish() {
        if (FeatureToggles.isChatEnabled) {
            if (FeatureToggles.isNational) {
                handleBanquetsReset()
                handleManuallyClosedReset()
            }
        }
    }

    /**
     * Starts a fresh one-day countdown for each session. The timestamp is written here and again
     * inside startManuallyClosedTimer.
     */
    fun onUserSessionStart() {
        if (FeatureToggles.isChatEnabled) {
            saveManuallyClosedTimestamp()
            restartManuallyClosedTimer()
        }
    }

    override fun onChatStatusReceived(response: ChatStatusResponse, chatService: ChatTracker) {
        // Any Throwable raised while applying the response, sending status or handling timers is
        // printed and not rethrown.
        try {
            if (FeatureToggles.isChatEnabled) {
                if (FeatureToggles.isNational) {
                    this.chatService = chatService
                    this.triggerEnabled = response?.response?.trigger ?: false
                    this.showGlobe = response?.response?.showGlobe ?: false
                    // Missing fields fall back to the same values as the field initialisers.
                    this.minTimeInBanquets = response?.response?.minTimeInBanquets ?: 5 * 60
                    this.resetTimeInBanquets = response?.response?.resetTimeInBanquets ?: false
                    this.minTimeManuallyClosed = response?.response?.minTimeManuallyClosed ?: 24 * 60 * 60
                    this.resetManuallyClosed = response?.response?.resetManuallyClosed ?: false
                    this.concierge = response?.response?.concierge

                    updateChatStatus()
                    // onFinish reads the reset flags stored just above, so the timers follow this
                    // response.
                    onFinish()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** The section of the main screen the user is in ("1": the vendors tab). */
    private fun currentSection(): String? = ActivityHolder.getActivity()?.getMainPresenterView()?.sectionIndex?.toString()

    private fun updateChatStatus() {
        // The US flag takes the path that checks only canBeShown. Otherwise the visibility state
        // chooses between message, alert and flush.
        if (FeatureToggles.isFlagUS)
            handleGlobeTrigger()
        else
            handleStatusChange()
    }

    /**
     * With no reset flag, the timer is resumed only while section "1" is showing; in any other
     * section the running countdown is left as it is.
     */
    private fun handleBanquetsReset() {
        if (resetTimeInBanquets)
            restartBanquetsTimer()
        else if ("1" == currentSection())
            resumeBanquetsTimer()
    }

    private fun handleManuallyClosedReset() {
        if (resetManuallyClosed)
            restartManuallyClosedTimer()
        else if (ChatBotVisibility.isClosed)
            resumeManuallyClosedTimer()
    }

    /**
     * For example: minimized with an active conversation sends an alert; minimized with none and
     * showGlobe true sends the message; hidden with an active conversation matches no branch and
     * flushes.
     */
    private fun handleStatusChange() {
        if (triggerEnabled && concierge != null) {
            syncConciergeData()

            val hasActiveConversations = hasActiveConversations()

            if (ChatBotVisibility.isHidden && !isConversationActive() && isShowGlobe())
                sendConciergeMessage(isBanquetsCooldownExpired())
            else if (ChatBotVisibility.isMinimized && hasActiveConversations)
                sendConciergeAlert()
            else if (ChatBotVisibility.isMinimized && !hasActiveConversations && isShowGlobe())
                sendConciergeMessage(isBanquetsCooldownExpired())
            else
                chatService?.flush()
        }
    }

    /**
     * Runs before any send so that getAvatarUrl and getNumPending return the concierge's latest
     * values.
     */
    private fun syncConciergeData() {
        concierge?.let {
            it.actor?.avatar?.let { avatar ->
                saveAvatarUrl(avatar)
            }
            // Keeps the stored count when the concierge carries none
            val numPending = it.numPending ?: getNumPending()
            setNumPending(numPending)
        }
    }

    private fun isConversationActive(): Boolean {
        return hasActiveConversations()
    }

    private fun isBanquetsCooldownExpired(): Boolean {
        // Compares the milliseconds since the ChatTracker's timestamp with 300000 (five minutes).
        // The result becomes the loadLauncher flag, so six minutes gives true.
        return System.currentTimeMillis() - chatService!!.getTimestamp() > 5 * 60 * 1000
    }

    /**
     * Takes the avatar and pending count from preferences, which syncConciergeData has just
     * updated.
     */
    private fun sendConciergeAlert() {
        chatService?.let {
            val conversationToOpenId = concierge?.idConversation ?: ""
            it.sendEventWithValue(
                ChatBotVisibility.state,
                getAvatarUrl(),
                getNumPending(),
                conversationToOpenId
            )
        }
    }

    private fun sendConciergeMessage(loadLauncher: Boolean) {
        chatService?.let {
            val body = concierge?.body
            val avatarUrl = concierge?.actor?.avatar
            val numPending = getNumPending().toString()

            it.sendEvent(body ?: "", avatarUrl ?: "", loadLauncher, numPending)
        }
    }

    /**
     * Unlike handleStatusChange, this ignores showGlobe and active conversations and sends only
     * when canBeShown allows it.
     */
    fun handleGlobeTrigger() {
        if (triggerEnabled && concierge != null) {
            syncConciergeData()

            if (ChatBotVisibility.canBeShown(MainApplication.instance)) {
                sendConciergeMessage(isBanquetsCooldownExpired());
            }
        }
    }

    private fun isShowGlobe(): Boolean {
        return showGlobe
    }

    /**
     * Does nothing once the ever-opened preference is true. interval emits 0, 1, 2 and so on each
     * second on a new thread and delivers them on the main thread, so the observer's value is the
     * number of whole seconds since the start.
     */
    private fun startBanquetsTimer(numSeconds: Int) {
        if (!wasEverOpened()) {
            saveBanquetsTimestamp()

            banquetsTimerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BanquetsTimerObserver(numSeconds), BanquetsTimerErrorHandler)
        }
    }

    /**
     * Unlike the banquets countdown, this one starts regardless of the ever-opened flag.
     */
    private fun startManuallyClosedTimer(numSeconds: Int) {
        saveManuallyClosedTimestamp()

        manuallyClosedTimerSubscription = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ManuallyClosedTimerObserver(numSeconds), ManuallyClosedTimerErrorHandler)
    }

    /**
     * With limit 300, ticks 0 to 299 store their value as the elapsed time. Tick 300 cancels the
     * timer and stores 0. If section "1" is showing, the bot is not closed and the chat was never
     * opened, it also sends the message and starts a new countdown.
     */
    private class BanquetsTimerObserver(private val limit: Int) : Consumer<Long> {
        override fun accept(value: Long) {
            Timber.tag("LOG_TAG_CHAT").d("TimerInBanquets -> %d of %d", value, limit)
            if (value >= limit) {
                cancelBanquetsTimer()
                if ("1" == currentSection() && !ChatBotVisibility.isClosed && limit > 0 && !wasEverOpened()) {
                    sendConciergeMessage(isShowGlobe())
                    // Repeats with minTimeInBanquets, not the fixed 300 s used by
                    // restartBanquetsTimer.
                    startBanquetsTimer(minTimeInBanquets)
                }
            }
            if (value < limit)
                saveElapsedTimeBanquets(value.toInt())
            else
                saveElapsedTimeBanquets(0)
        }
    }

    /**
     * At the limit it only cancels and stores 0, with no visibility change. The effect comes
     * later, when resumeManuallyClosedTimer finds no time left.
     */
    private class ManuallyClosedTimerObserver(private val limit: Int) : Consumer<Long> {
        override fun accept(value: Long) {
            Timber.tag("LOG_TAG_CHAT").d("TimerManuallyClosed -> %d of %d", value, limit)
            if (value >= limit)
                cancelManuallyClosedTimer()
            if (value < limit)
                saveElapsedTimeManuallyClosed(value.toInt())
            else
                saveElapsedTimeManuallyClosed(0)
        }
    }

    private fun resumeBanquetsTimer() {
        cancelBanquetsTimer()

        val remainingTime = computeRemainingBanquetsTime()

        // computeRemainingBanquetsTime returns 0 only when minTimeInBanquets is 0. The timer then
        // starts with limit 0, and its first tick cancels it; the limit > 0 check stops a second
        // send.
        if (remainingTime == 0)
            sendConciergeMessage(isShowGlobe())
        startBanquetsTimer(remainingTime)
    }

    private fun restartBanquetsTimer() {
        cancelBanquetsTimer()
        startBanquetsTimer(5 * 60)
    }

    private fun resumeManuallyClosedTimer() {
        cancelManuallyClosedTimer()

        val remainingTime = computeRemainingManuallyClosedTime()

        // For example, with 86400 s allowed and 90000 s since the start, the remainder is
        // negative, becomes 0, and the chat is hidden.
        if (remainingTime == 0)
            ChatBotVisibility.hideChat()
        else
            startManuallyClosedTimer(remainingTime)
    }

    private fun restartManuallyClosedTimer() {
        cancelManuallyClosedTimer()
        startManuallyClosedTimer(24 * 60 * 60)
    }

    // Out-of-range results fall back to the full banquets interval
    private fun computeRemainingBanquetsTime(): Int {
        val timestamp = getBanquetsTimestamp()
        val deltaTime = if (timestamp == -1L) 0L else System.currentTimeMillis() - timestamp
        val deltaTimeSecs = (deltaTime / 1000).toInt()

        val elapsedTime = getElapsedTimeBanquets()

        // With minTimeInBanquets 300 and 120 s since the stored start, this
        // gives 180. A missing timestamp (-1) counts as 0 s.
        var remainingTime = minTimeInBanquets - deltaTimeSecs

        // A delta of 0 or a clock set back gives minTimeInBanquets or more, which is reset to the
        // full value as well.
        if (remainingTime < 1 || remainingTime >= minTimeInBanquets)
            remainingTime = minTimeInBanquets

        return remainingTime
    }

    // Out-of-range results mean the manually closed period is over
    private fun computeRemainingManuallyClosedTime(): Int {
        val timestamp = getManuallyClosedTimestamp()
        // With no stored timestamp, the default 0 makes the delta the whole time since the epoch,
        // so the period counts as over.
        val deltaTime = System.currentTimeMillis() - timestamp
        val deltaTimeSecs = (deltaTime / 1000).toInt()

        val elapsedTime = getElapsedTimeManuallyClosed()

        // For example, with 86400 and 3600 s since the start, this leaves 82800.
        var remainingTime = minTimeManuallyClosed - deltaTimeSecs

        if (remainingTime < 1 || remainingTime >= minTimeManuallyClosed)
            remainingTime = 0

        return remainingTime
    }

    private fun cancelBanquetsTimer() {
        banquetsTimerSubscription?.let {
            // The field still points to the disposed subscription; the isDisposed check makes a
            // repeated cancel harmless.
            if (!it.isDisposed) banquetsTimerSubscription?.dispose()
        }
    }

    private fun cancelManuallyClosedTimer() {
        manuallyClosedTimerSubscription?.let {
            if (!it.isDisposed) manuallyClosedTimerSubscription?.dispose()
        }
    }

    private fun clearUsedChatBefore() {
        PreferencesUtils.putBoolean(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_USER_USED_CHAT_BEFORE_KEY",
            false
        )
    }

    private fun clearEverOpened() {
        PreferencesUtils.putBoolean(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_WAS_EVER_OPENED",
            false
        )
    }

    /**
     * Exposed as a static method to Java callers.
     */
    @JvmStatic
    fun resetChatState() {
        if (FeatureToggles.isChatEnabled) {
            clearUsedChatBefore()
            // Clearing the pending count, the conversation flag and the ever-opened flag lets
            // startBanquetsTimer run again after the next response.
            setNumPending(0)
            saveHasActiveConversations(false)
            ChatBotVisibility.hideChat()
            clearEverOpened()
        }
    }

    /**
     * Only logs the error. An error still ends the RxJava interval, so the countdown stops.
     */
    private object BanquetsTimerErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private object ManuallyClosedTimerErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private fun wasEverOpened() =
        PreferencesUtils.getBoolean(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_WAS_EVER_OPENED"
        )

    @JvmStatic
    fun saveAvatarUrl(avatarUrl: String?) {
        // A null URL leaves the previously stored one in place.
        if (avatarUrl != null)
            PreferencesUtils.putString(
                MainApplication.instance,
                "CHAT_AVATAR_URL_KEY",
                avatarUrl
            )
    }

    private fun getAvatarUrl() =
        PreferencesUtils.getStringOrDefault(
            MainApplication.instance,
            "CHAT_AVATAR_URL_KEY",
            null
        )

    private fun setNumPending(numPending: Int?) {
        // A null count writes nothing.
        if (numPending != null)
            PreferencesUtils.putInt(
                MainApplication.instance,
                "CHAT_NUM_PENDING_KEY",
                numPending
            )
    }

    /**
     * Written on every tick on the main thread.
     */
    private fun saveElapsedTimeBanquets(elapsed: Int) {
        PreferencesUtils.putInt(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_ELAPSED_TIME_BANQUETS_KEY",
            elapsed
        )
    }

    private fun saveElapsedTimeManuallyClosed(elapsed: Int) {
        PreferencesUtils.putInt(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_ELAPSED_TIME_MANUALLY_CLOSED_KEY",
            elapsed
        )
    }

    private fun getElapsedTimeBanquets() =
        PreferencesUtils.getIntOrDefault(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_ELAPSED_TIME_BANQUETS_KEY",
            0
        )

    private fun getElapsedTimeManuallyClosed() =
        PreferencesUtils.getIntOrDefault(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_ELAPSED_TIME_MANUALLY_CLOSED_KEY",
            0
        )

    private fun getNumPending() =
        PreferencesUtils.getIntOrDefault(
            MainApplication.instance,
            "CHAT_NUM_PENDING_KEY",
            0
        )

    private fun hasActiveConversations() =
        PreferencesUtils.getBoolean(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_HAS_ACTIVE_CONVERSATIONS_KEY"
        )

    private fun saveBanquetsTimestamp() {
        PreferencesUtils.putLong(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_TIMESTAMP_BANQUETS_KEY",
            System.currentTimeMillis()
        )
    }

    private fun saveManuallyClosedTimestamp() {
        PreferencesUtils.putLong(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_TIMESTAMP_MANUALLY_CLOSED_KEY",
            System.currentTimeMillis()
        )
    }

    /**
     * Defaults to -1, which computeRemainingBanquetsTime treats as no elapsed time. The manually
     * closed getter below defaults to 0, which reads as long expired.
     */
    private fun getBanquetsTimestamp() = PreferencesUtils.getLongOrDefault(
        MainApplication.instance,
        "PREFERENCE_KEY_CHAT_TIMESTAMP_BANQUETS_KEY",
        -1
    )

    private fun getManuallyClosedTimestamp() = PreferencesUtils.getLongOrDefault(
        MainApplication.instance,
        "PREFERENCE_KEY_CHAT_TIMESTAMP_MANUALLY_CLOSED_KEY",
        0
    )

    private fun saveHasActiveConversations(hasActiveConversations: Boolean) {
        PreferencesUtils.putBoolean(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_HAS_ACTIVE_CONVERSATIONS_KEY",
            hasActiveConversations
        )
    }

    /**
     * Sets the flag that resetChatState clears back to false.
     */
    fun saveUsedChatBefore(usedChatBefore: Boolean) {
        PreferencesUtils.putBoolean(
            MainApplication.instance,
            "PREFERENCE_KEY_CHAT_USER_USED_CHAT_BEFORE_KEY",
            usedChatBefore
        )
    }
}
