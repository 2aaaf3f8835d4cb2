/*
 * Drives the home screen of a wedding-planning app. It loads the main payload through
 * MainRepository, copies its fields into the shared HomeScreenViewModel state object, and runs the
 * wedding countdown by listening to CountDownTimer. state.offlineMode acts as an in-flight flag:
 * loadMainData sets it, and onMainSuccess or the error branch clears it, so refresh and
 * loadMainData skip work while a load is running. refresh must call resetState before
 * loadMainData, because resetState reads networkAvailable and clears the menu items that
 * bindUserInfo later appends. Deals offers, alerts, the message reminder and the COVID banner are
 * gated by counters and timestamps kept in SharedPreferences and helper singletons, while uploads
 * and clicks reach the view as SingleEvent values.
 */
package app.countdown


import app.styles.R
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.chat.status.ChatBotVisibility
import app.chat.status.ChatStatusListener
import app.chat.status.ChatStatusSender
import app.chat.status.ChatTracker
import app.cover.sheet.CoverImageType
import app.cover.sheet.PhotoPicker
import app.deals.repository2.DealsRepository
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import app.home.main.repo.MainRepository
import app.homescreen.vendorsearch.ui.VendorSearchDialog
import app.homescreen.vendorteam.VendorTeamItemEntity
import homescreen.profile.AvatarImageUpdater
import homescreen.profile.CoverImageUpdater
import app.launcher.state.UserSession
import app.swipe.view.ImageLoader
import app.core.android.presentation.homescreen.usermenu.adapter.MenuAdapter
import app.tracking.AnalyticsTracker
import app.ui.base.BaseViewModel
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import analytics.BottomAlertManager
import analytics.ClipboardHelper
import analytics.SuppressionFlag
import app.core.environment.ApiEnvironment
import app.web.config.ConnectionStateMonitor
import app.web.config.ConnectionStateProvider
import app.common.refresh.Refreshable
import n.a.h.v.remoteconfig.RemoteConfigManager
import n.a.h.v.format.PreferencesUtils
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.Calendar
import java.util.Date
import net.wellavik.domain.homescreen.profile.model.ProfileAvatarImageEntity
import net.wellavik.domain.homescreen.profile.model.ProfileCoverImageEntity
import net.wellavik.launcher.presentation.homescreen.model.alert.Alert
import net.wellavik.launcher.presentation.homescreen.model.main.Main
import net.wellavik.launcher.presentation.homescreen.model.main.map
import net.wellavik.launcher.presentation.homescreen.model.offer.SpecialOffer
import net.wellavik.launcher.presentation.homescreen.model.trackingparams.TrackShow
import net.wellavik.launcher.presentation.homescreen.model.trackingparams.toShowTracking

/**
 * Implements several callback interfaces so the countdown timer, the menu adapter, the image
 * loader and the connection layer can call back into it. Every value the UI shows lives in state
 * rather than in this class.
 */
class HomeViewModel(
    private val app: Application,
    private val countdownManager: CountDownTimer,
    val state: HomeScreenViewModel,
    private val getDealsUseCase: DealsRepository,
    private val getMainUseCase: MainRepository,
    private val uploadProfileCoverImageUseCase: CoverImageUpdater,
    private val uploadProfileAvatarImageUseCase: AvatarImageUpdater,
    private val preferences: SharedPreferences,
    private val systemUtils: ClipboardHelper,
    private val analyticsUtils: AnalyticsTracker,
    private val nativeChatManager: ChatStatusListener,
    private val sharedEvents: AppEvents
) : BaseViewModel(app), Refreshable, CountDownTimer.Listener, MenuAdapter.MenuItemClickListener, ImageLoader.ImageLoadCallback, ConnectionStateProvider {

    /**
     * Counts home loads, read from and written to preferences. showSpecialOffer compares it with 2
     * and 5, and the stored value never goes above 5.
     */
    private var viewCount: Int = 0
    private var specialOffer: SpecialOffer? = null
    /**
     * True between showDealsPrompt and hideDealsPrompt. refresh uses it to close an open prompt
     * before reloading.
     */
    private var dealsPromptPending: Boolean = false
    private var chatListener: ChatTracker? = null
    private val sectionsLiveData: MutableLiveData<List<String>> = MutableLiveData()
    private val showCovidLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val viewCountKey = "homescreen_view_count_key"
    private val dealsDialogKey = "show_deals_dialog"

    /**
     * Copied from the stored deals flag on each counted load. saveDealsDialogShown and resetState
     * set it back to true.
     */
    private var shouldShowDealsDialog: Boolean = true
    /**
     * Link for the message reminder, kept until the reminder is clicked.
     */
    private var pendingMessageUrl: String = ""

    /**
     * Errors are only logged here, so callers clear their own loading flags before invoking it.
     */
    private val errorHandler: (Throwable) -> Unit = { error -> Log.e("API_RESULT", error.toString()) }

    init {
        // The 0L default makes a banner that was never shown count as shown at the epoch, which is
        // always older than one week.
        val lastCovidShown = PreferencesUtils.getLongOrDefault(app.applicationContext, "covid19HomeLastShownTimestamp", 0L)
        val oneWeekAgoCalendar = Calendar.getInstance()
        oneWeekAgoCalendar.add(Calendar.WEEK_OF_YEAR, -1)
        val isCovid19BannerEnabled = RemoteConfigManager.isCovid19BannerEnabled()
        // Example: if the banner was marked shown three days ago, the one-week-ago time is not
        // after it, so the banner stays hidden for four more days.
        val isBeforeDate = oneWeekAgoCalendar.time.after(Date(lastCovidShown))
        showCovidLiveData.value = isCovid19BannerEnabled && isBeforeDate
        // init starts the first load without resetState, so state fields keep their initial values
        // until the payload arrives.
        loadMainData()
    }

    fun getShowCovid(): MutableLiveData<Boolean> {
        return showCovidLiveData
    }

    fun getSections(): MutableLiveData<List<String>> {
        return sectionsLiveData
    }

    fun getApp(): Application {
        return app
    }

    /**
     * Puts every home field back to its blank value before a reload. showFilters reads
     * networkAvailable, so refresh must set that first. menuItems is cleared here because
     * bindUserInfo appends to it instead of replacing it.
     */
    private fun resetState() {
        shouldShowDealsDialog = true
        viewCount = 0
        pendingMessageUrl = ""
        specialOffer = null
        state.apply {
            loadingState.value = true
            title.value = ""
            subtitle.value = ""
            trialEnabled.value = true
            offerRequest.value = SingleEvent(true)
            showFilters.value = !networkAvailable
            daysCount.value = "0"
            hoursCount.value = "0"
            minutesCount.value = "0"
            secondsCount.value = "0"
            weddingTitle.value = ""
            weddingDateText.value = ""
            venueName.value = null
            websiteTitle.value = null
            websiteUrl.value = null
            websiteHighlighted.value = false
            countdownVisible.value = true
            menuItems.clear()
            greeting.value = ""
            messagesUrl.value = ""
            profileUrl.value = ""
            searchActive = false
            dialogVisible = false
            coverPhotoUrl.value = null
            imageUrl.value = ""
            userName.value = ""
            userInitial.value = ""
            ownerName.value = ""
            userRole.value = ""
            imageLoaded.value = false
            ownerInitial.value = ""
            userAvatarUrl.value = null
            partnerName.value = ""
            partnerRole.value = ""
            partnerImageLoaded.value = false
            partnerInitial.value = ""
            partnerAvatarUrl.value = null
            categoryDescription.value = ""
            categoryIcon.value = ""
            categoryUrl.value = ""
            vendorSearchCategoryId.value = ""
            vendorInfo.value = null
            urlToLoad.value = ""
            mediaFilesEvent.value = false
            coverUploading.value = false
            ownerAvatarUploading.value = false
            partnerAvatarUploading.value = false
            selectedItem = null
            messageReminderVisible.value = false
            messageReminderText.value = ""
            alertInfo.value = Triple("", "", "")
        }
    }

    /**
     * The countdown hides only for a logged-in user once the wedding day has passed (Finished). The
     * finished
     * event is skipped while a main load is in flight. postValue lets these callbacks run from any
     * thread.
     */
    override fun onStateChanged(countDownState: CountDownState) {
        if (UserSession.getInstance().user.isLogged && countDownState == CountDownState.Finished) {
            state.countdownVisible.postValue(false)
            if (!state.offlineMode) {
                state.countdownFinishedEvent.postValue(SingleEvent(true))
            }
        } else {
            state.countdownVisible.postValue(true)
        }
    }

    /**
     * Logged-out users see zeros on every tick, which matches what showLoggedOutState sets.
     */
    override fun onTick(countDown: CountDown) {
        if (UserSession.getInstance().user.isLogged) {
            state.daysCount.postValue(countDown.daysText)
            state.hoursCount.postValue(countDown.hoursText)
            state.minutesCount.postValue(countDown.minutesText)
            state.secondsCount.postValue(countDown.secondsText)
        } else {
            state.daysCount.postValue("0")
            state.hoursCount.postValue("0")
            state.minutesCount.postValue("0")
            state.secondsCount.postValue("0")
        }
    }

    /**
     * The empty-state callback reloads through refresh with the default false flag.
     */
    override fun showEmptyState() {
        refresh()
    }

    /**
     * Stops the countdown so later ticks cannot overwrite the zeroed counters. loadingState stays
     * true because no logged-in content will arrive.
     */
    fun showLoggedOutState() {
        state.apply {
            tabCount.value = 0
            messageReminderVisible.value = false
            loginRequired.value = true
            loggedOutEvent.value = SingleEvent(true)
            loadingState.value = true
            daysCount.value = "0"
            hoursCount.value = "0"
            minutesCount.value = "0"
            secondsCount.value = "0"
            countdownManager.stop()
            viewState.value = SingleEvent(ViewState.Idle)
            badgeCount = 0
        }
    }

    /**
     * Tracks the show only when tracking data is present, then opens the URL through the same path
     * that closes the deals prompt.
     */
    override fun onMenuItemClick(url: String?, trackShow: TrackShow?) {
        if (trackShow != null) analyticsUtils.trackShow(trackShow.toShowTracking)
        openUrlAndHide(url)
    }

    fun refresh(shouldResetTimer: Boolean = false) {
        if (ConnectionStateMonitor.isConnected()) {
            // Shows the logged-out state without loading when the user is logged out,
            // state.locationEnabled (the last stored login status) is false, and sections are
            // already present from an earlier load. A first load with no sections still goes
            // ahead.
            if (!UserSession.getInstance().user.isLogged && !state.locationEnabled && !sectionsLiveData.value.isNullOrEmpty()) {
                showLoggedOutState()
                return
            }
            // While a load is in flight, refresh does nothing beyond the logged-out shortcut
            // above.
            if (!state.offlineMode) {
                if (dealsPromptPending) hideDealsPrompt()
                // networkAvailable takes the caller's flag, so the default false makes resetState
                // and loadMainData set showFilters to true.
                state.networkAvailable = shouldResetTimer
                resetState()
                state.refreshEvent.value = SingleEvent(true)
                loadMainData()
            }
        } else {
            // When there is no connection, state is not reset and only a connection alert is
            // emitted.
            state.viewState.value = SingleEvent(ViewState.Alert(true, ""))
        }
    }

    /**
     * Writes the deals flag as true and zeroes the stored count. This restarts the cycle, so the
     * offer is due again on the second and fifth loads after this call.
     */
    fun saveDealsDialogShown() {
        val edit = preferences.edit()
        edit.putBoolean(dealsDialogKey, true)
        shouldShowDealsDialog = true
        edit.putInt(viewCountKey, 0)
        viewCount = 0
        edit.apply()
    }

    /**
     * Reads the stored count, adds one and writes it back. Once the stored value is 5, the next
     * read gives 6. The early return then skips both the write and the flag refresh, so the offer
     * stops appearing until saveDealsDialogShown zeroes the count. The method returns the
     * preferences object itself.
     */
    private fun incrementViewCount(): SharedPreferences {
        return preferences.also {
            viewCount = it.getInt(viewCountKey, 0) + 1
            if (viewCount > 5) return@also
            shouldShowDealsDialog = it.getBoolean(dealsDialogKey, true)
            val edit = it.edit()
            edit.putInt(viewCountKey, viewCount)
            edit.apply()
        }
    }

    /**
     * Writes false. incrementViewCount copies it into shouldShowDealsDialog on the next counted
     * load, which suppresses the offer.
     */
    fun disableDealsDialog() {
        val edit = preferences.edit()
        edit.putBoolean(dealsDialogKey, false)
        edit.apply()
    }

    /**
     * Handles a loaded payload on the main thread. The order of steps matters: the view count is
     * bumped before showSpecialOffer checks it, userName is set before bindUserInfo builds the
     * greeting from it, and offlineMode is cleared so the next refresh can run.
     */
    private fun onMainSuccess(stateEntity: Main) {
        incrementViewCount()
        state.dismissedFlag.value = systemUtils.isGuestsAppInstalled()
        state.loginRequired.value = !stateEntity.isLogged
        if (stateEntity.isLogged) {
            state.loadingState.value = false
            // The timer starts only when the payload has a wedding date. From then on, its
            // callbacks post tick and finish updates.
            stateEntity.weddingDate?.let { countdownManager.start(it, this) }
            state.apply {
                title.value = stateEntity.title
                subtitle.value = stateEntity.daysToWedding(app)
                tabCount.value = stateEntity.numMessages
                coverPhotoUrl.value = stateEntity.backgroundPhoto
                userName.value = stateEntity.name
                // Example: the name "maria" gives the initial "M"; an empty name gives "".
                userInitial.value = userName.value?.firstOrNull()?.toString()?.capitalize() ?: ""
                ownerName.value = stateEntity.avatarOwner?.name
                // Example: the role "BRIDE" becomes "Bride".
                userRole.value = stateEntity.userRole.toLowerCase().capitalize()
                userAvatarUrl.value = stateEntity.avatarOwner?.urlPhoto
                // colorHex must be in a form Color.parseColor accepts, such as #RRGGBB.
                stateEntity.avatarOwner?.colorHex?.let { badgeColor.value = Color.parseColor(it) }
                partnerName.value = stateEntity.avatarPartner?.name
                partnerAvatarUrl.value = stateEntity.avatarPartner?.urlPhoto
                weddingTitle.value = stateEntity.title
                weddingDateText.value = stateEntity.prettyDate(app)
                venueName.value = stateEntity.venueName
                websiteTitle.value = stateEntity.website?.title
                websiteUrl.value = stateEntity.website?.url
                websiteHighlighted.value = stateEntity.website?.highlighted
            }
        } else {
            // A logged-out payload restarts the deals cycle and shows the login state with filters
            // visible.
            saveDealsDialogShown()
            showLoggedOutState()
            state.showFilters.value = true
        }
        // updateLoginState stores the current login status and reports whether it differs from the
        // previous one. Only a change emits reviewEnabled.
        if (updateLoginState()) {
            state.reviewEnabled.value = SingleEvent(true)
        }
        sectionsLiveData.value = stateEntity.sections
        bindUserInfo(stateEntity)
        specialOffer = stateEntity.deals
        // Whether the offer shows depends on the count incremented at the top of this method.
        if (specialOffer != null) showSpecialOffer()
        state.offlineMode = false
        // Delays are saved before the lookup so shouldShow sees the current values.
        scheduleAlerts(stateEntity.alerts)
        findAlertToShow(stateEntity.alerts)?.also { state.alertInfo.value = Triple(it.title, it.url, it.type) }
        val pendingMessages = stateEntity.pendingMessages
        // Requires both a title and a link. A reminder the user dismissed stays hidden while
        // SuppressionFlag disallows it.
        if (SuppressionFlag.isAllowed() && pendingMessages != null && pendingMessages.title.isNotEmpty() && pendingMessages.link.isNotEmpty()) {
            showMessageReminder(pendingMessages.title, pendingMessages.link)
        }
        state.deleteState.value = SingleEvent(true)
        analyticsUtils.trackPage(stateEntity.trackingInfo)
        // Pending chat tracking is flushed before the chat status is sent with the tracked page
        // URL.
        chatListener?.flush()
        startNativeChat(stateEntity.trackingInfo?.url)
        if (stateEntity.hasToShowInitPlanner) {
            // Posts to the shared app events so another screen can react to the init-planner
            // request.
            sharedEvents.observeSyncEnabled().postValue(ConsumableEvent(true))
        }
    }

    /**
     * Stores each alert's appearance delay under its type. A null or empty list does nothing.
     */
    private fun scheduleAlerts(alerts: List<Alert>?) {
        alerts?.let { alertList ->
            if (alertList.isNotEmpty()) {
                for (alert in alertList) BottomAlertManager.saveDelay(app, alert.type, alert.appearanceDelay)
            }
        }
    }

    /**
     * Returns the first alert that BottomAlertManager allows, so list order decides which alert
     * wins when several could show.
     */
    private fun findAlertToShow(alerts: List<Alert>?): Alert? {
        if (alerts != null && alerts.isNotEmpty()) {
            for (alert in alerts) {
                if (BottomAlertManager.shouldShow(app, alert.type)) return alert
            }
        }
        return null
    }

    fun setChatListener(chatListener: ChatTracker?) {
        this.chatListener = chatListener
    }

    /**
     * Fills the greeting, avatar, menu and link fields, then returns state for chaining.
     */
    private fun bindUserInfo(stateEntity: Main): HomeScreenViewModel {
        with(state) {
            // The greeting is only set for a non-empty name. Example: "Ana" with no space is used
            // whole.
            if (!TextUtils.isEmpty(userName.value)) {
                // Greets the user by first name (the part before the first space)
                greeting.value = String.format(app.getString(R.string.hsc_hi_user), userName.value?.substringBefore(" ", userName.value!!))
            }
            imageUrl.value = stateEntity.avatar?.urlPhoto
            // The menu list is cast to expandable groups and appended, so it relies on resetState
            // having cleared the previous items.
            menuItems.addAll(stateEntity.menu as List<ExpandableGroup<*>>)
            messagesUrl.value = stateEntity.urlMessages
            profileUrl.value = stateEntity.profileUrl
            ownerInitial.value = stateEntity.avatarOwner?.initial
            partnerInitial.value = stateEntity.avatarPartner?.initial
            return this
        }
    }

    /**
     * Sends a show event to analytics, then keeps the link for onMessageReminderClick.
     */
    fun showMessageReminder(text: String, url: String) {
        analyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-show', 'd-mobile_app+s-home_tools+o-message_reminder+native', 0, 1);")
        state.messageReminderText.value = text
        pendingMessageUrl = url
        state.messageReminderVisible.value = true
    }

    fun hideMessageReminder() {
        // Sets the suppression flag so onMainSuccess skips the reminder on later loads.
        SuppressionFlag.suppress()
        state.messageReminderVisible.value = false
    }

    fun onMessageReminderClick() {
        analyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-message_reminder+dt-messages+native', 0, 1);")
        // Loads whatever link the last showMessageReminder stored.
        postUrl(pendingMessageUrl)
    }

    /**
     * When isAvatarOwner is true, the partner slot is marked as uploading and a success writes
     * partnerAvatarUrl. When it is false, the owner flag and userAvatarUrl are used instead. A
     * null file posts an upload-error toast event.
     */
    fun uploadProfileAvatar(rawFile: File?, isAvatarOwner: Boolean) {
        state.mediaFilesEvent.postValue(false)
        rawFile?.let {
            state.ownerAvatarUploading.postValue(!isAvatarOwner)
            state.partnerAvatarUploading.postValue(isAvatarOwner)
            val avatarParam = PhotoPicker.createImageRequestBody(it)
            val body = PhotoPicker.createMultipartPart(avatarParam)
            val posParam = PhotoPicker.createTypeRequestBody(isAvatarOwner)
            // The result is observed on the main thread so the callbacks can set LiveData values
            // directly. The success path leaves the uploading flags set; onImageState clears them
            // once the image has loaded.
            disposables.add(uploadProfileAvatarImageUseCase.updateAvatarImage(body, posParam).observeOn(AndroidSchedulers.mainThread()).subscribe({ result: ProfileAvatarImageEntity? ->
                onAvatarUploadResult(result, isAvatarOwner)
            }) { throwable ->
                state.ownerAvatarUploading.postValue(false)
                // On failure both flags are cleared, whichever slot was uploading.
                state.partnerAvatarUploading.postValue(false)
                errorHandler.invoke(throwable)
            })
        } ?: run {
            state.seatingState.value = SingleEvent(Pair(R.string.toast_error_uploader, Toast.LENGTH_LONG))
        }
    }

    /**
     * Marks the cover as uploading and builds the multipart body. A null file only posts the
     * upload-error toast event.
     */
    fun uploadProfileCover(rawFile: File?) {
        state.mediaFilesEvent.postValue(false)
        rawFile?.let {
            state.coverUploading.postValue(true)
            val coverParam = PhotoPicker.createImageRequestBody(it)
            val requestBody = PhotoPicker.createMultipartPart(coverParam)
            // Observed on the main thread. Both the success handler and the error branch clear
            // coverUploading.
            disposables.add(uploadProfileCoverImageUseCase.updateCoverImage(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribe({ result: ProfileCoverImageEntity? ->
                onUploadCoverImageSuccess(result)
            }) { throwable ->
                state.coverUploading.postValue(false)
                errorHandler.invoke(throwable)
            })
        } ?: run {
            state.seatingState.value = SingleEvent(Pair(R.string.toast_error_uploader, Toast.LENGTH_LONG))
        }
    }

    private fun startNativeChat(url: String?) {
        // The chat status is sent only when ChatBotVisibility reports a stored guid.
        if (ChatBotVisibility.hasGuid(app)) {
            ChatStatusSender.getInstance().sendChatStatus(app, url, nativeChatManager, chatListener)
        }
    }

    /**
     * A null result is treated like a failed upload and shows the error toast.
     */
    private fun onAvatarUploadResult(result: ProfileAvatarImageEntity?, isAvatarOwner: Boolean) {
        result?.also {
            analyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-profile_settings+i-profile_photo+native', 0, 1);")
            if (isAvatarOwner) state.partnerAvatarUrl.value = it.imageUrl else state.userAvatarUrl.value = it.imageUrl
        } ?: run {
            state.seatingState.value = SingleEvent(Pair(R.string.toast_error_uploader, Toast.LENGTH_LONG))
        }
    }

    private fun onUploadCoverImageSuccess(result: ProfileCoverImageEntity?) {
        // Clears the uploading flag before checking the result, so a null result also unlocks the
        // picker.
        state.coverUploading.postValue(false)
        result?.also {
            analyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-profile_settings+i-cover_photo+native', 0, 1);")
            state.coverPhotoUrl.value = it.imageUrl
        } ?: run {
            state.seatingState.value = SingleEvent(Pair(R.string.toast_error_uploader, Toast.LENGTH_LONG))
        }
    }

    /**
     * Starts the main request unless one is already running.
     */
    fun loadMainData() {
        if (!state.offlineMode) {
            state.offlineMode = true
            state.viewState.value = SingleEvent(ViewState.Empty)
            state.showFilters.value = !state.networkAvailable
            // doOnSuccess and doOnError post the view state first. The subscribe callbacks then
            // either handle the data or clear the in-flight flag and show filters.
            disposables.add(getMainUseCase.loadMain().map { it.map }.observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
                state.viewState.postValue(SingleEvent(ViewState.Idle))
            }.doOnError {
                val isConnectionError: Boolean = isConnectionError(it)
                // A null throwable produces an empty message in the alert.
                val message: String? = if (it != null) it.localizedMessage else ""
                state.viewState.postValue(SingleEvent(ViewState.Alert(isConnectionError, message)))
            }.subscribe({ onMainSuccess(it) }, {
                state.showFilters.value = true
                errorHandler(it)
                state.offlineMode = false
            }))
        }
    }

    fun onDealsPromptAccepted() {
        showDealsPrompt()
    }

    fun disableDealsPrompt() = hideDealsPrompt()

    /**
     * Logged-in users either open vendor search for the item's category, when canAdd is true, or
     * load its removeLink. Logged-out users get the login prompt.
     */
    fun onVendorItemSelected(vendorItem: VendorTeamItemEntity) {
        state.apply {
            if (UserSession.getInstance().user.isLogged) {
                if (vendorItem.canAdd) {
                    analyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-vendor_manager+dt-add_vendor+native', 0, 1);")
                    categoryDescription.value = vendorItem.categoryDescription
                    categoryIcon.value = vendorItem.categoryIcon
                    categoryUrl.value = vendorItem.categoryUrlTools
                    vendorSearchCategoryId.value = vendorItem.categoryId
                    vendorSearchEvent.value = SingleEvent(VendorSearchDialog.OpenOrigin.FROM_HOME)
                } else postUrl(vendorItem.removeLink)
            } else showLoginRequired()
        }
    }

    fun setSelectedTab() {
        state.selectedTab.value = 1
    }

    fun openUrl(url: String) {
        openUrlAndHide(url)
    }

    fun onBehaviorSelected(behavior: VendorSearchDialog.OpenOrigin) {
        // The search event is emitted only when no venue name is set.
        if (TextUtils.isEmpty(state.venueName.value)) state.vendorSearchEvent.value = SingleEvent(behavior)
    }

    fun copyText(text: String) {
        systemUtils.copyToClipboard("Copied", text)
    }

    fun openCovidHelp() {
        postUrl("${ApiEnvironment.getMobileBaseUrl()}/wedding-ideas/covid19-help")
    }

    fun markCovidShown() {
        // Records the current time so the init check keeps the banner hidden for a week.
        PreferencesUtils.putLong(app.applicationContext, "covid19HomeLastShownTimestamp", Date().time)
        showCovidLiveData.postValue(false)
    }

    fun showDealsPrompt() {
        dealsPromptPending = true
        state.showDealsPromptEvent.value = SingleEvent(true)
    }

    /**
     * Emits saveState, the same event that showAlertDialog emits.
     */
    private fun hideDealsPrompt() {
        dealsPromptPending = false
        state.saveState.value = SingleEvent(true)
    }

    /**
     * Every URL opened this way closes the deals prompt first, whether or not it is open.
     */
    private fun openUrlAndHide(url: String?) {
        hideDealsPrompt()
        postUrl(url)
    }

    fun postUrl(url: String?) {
        // The view observes urlToLoad. A null URL is passed through unchanged.
        state.urlToLoad.value = url
    }

    fun openTrackedUrl(url: String?, gaEvent: String) {
        analyticsUtils.runScript(gaEvent)
        postUrl(url)
    }

    fun showLoginRequired() {
        state.loginRequiredEvent.value = SingleEvent(true)
    }

    fun showAlertDialog() {
        state.saveState.value = SingleEvent(true)
    }

    fun loadDeals(ids: IntArray, onSuccess: (Boolean) -> Unit): Boolean {
        // Returns the result of adding the subscription to disposables. The callback gets the
        // Boolean from checkDeals on the main thread, and errors are only logged.
        return disposables.add(getDealsUseCase.checkDeals(*ids).observeOn(AndroidSchedulers.mainThread()).subscribe({ onSuccess(it) }, errorHandler))
    }

    private fun showSpecialOffer() {
        // Example: with the flag true, the second and fifth loads show the offer, and loads one,
        // three, four and six do not. It is only called after onMainSuccess has found specialOffer
        // non-null.
        if (shouldShowDealsDialog && (viewCount == 2 || viewCount == 5)) state.specialOfferEvent.value = SingleEvent(specialOffer!!)
    }

    fun navigateIfNoPending(type: CoverImageType) {
        // Only an explicit false on all three flags opens the picker, so a flag that is still null
        // blocks it just like an upload in progress.
        if (state.coverUploading.value == false && state.ownerAvatarUploading.value == false && state.partnerAvatarUploading.value == false) {
            state.imagePickerEvent.value = SingleEvent(type)
        }
    }

    fun showProfileEditor() {
        state.showProfileEditorEvent.value = SingleEvent(true)
    }

    fun showProfileEditorIfNeeded() {
        val isLogged = UserSession.getInstance().user.isLogged
        val isPartnerNameEmpty = state.partnerName.value.isNullOrEmpty()
        val profilePromptEnabled = state.profilePromptEnabled
        // Prompts the editor only for logged-in users who have the prompt enabled and no partner
        // name. The `and` operator evaluates all three values.
        if (isLogged and profilePromptEnabled and isPartnerNameEmpty) {
            state.showProfileEditorEvent.value = SingleEvent(true)
        }
    }

    fun openImagePicker(data: Intent?, type: CoverImageType) {
        // mediaFilesEvent stays true until an upload starts and posts false.
        state.mediaFilesEvent.postValue(true)
        PhotoPicker.loadImage(this, data, type)
    }

    /**
     * Uses state.locationEnabled as the stored previous login status. With isReturning false, it
     * only compares and does not store.
     */
    private fun updateLoginState(isReturning: Boolean = true): Boolean {
        val isLogged = UserSession.getInstance().user.isLogged
        val wasLogged = state.locationEnabled
        if (isReturning) state.locationEnabled = isLogged
        return isLogged != wasLogged
    }

    override fun onImageState(isCoverType: Boolean, hasImage: Boolean) {
        // When isCoverType is true, partnerImageLoaded is updated. Otherwise the user's image flag
        // is updated, plus a preview event when an avatar URL exists. Both upload flags are
        // cleared here, which ends an avatar upload started in uploadProfileAvatar.
        if (isCoverType) state.partnerImageLoaded.value = hasImage else {
            state.imageLoaded.value = hasImage
            if (hasImage && !state.userAvatarUrl.value.isNullOrEmpty()) state.avatarPreviewEvent.value = SingleEvent(state.userAvatarUrl.value!!)
        }
        state.ownerAvatarUploading.postValue(false)
        state.partnerAvatarUploading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so it no longer calls back into a cleared model.
        countdownManager.stop()
    }
}
