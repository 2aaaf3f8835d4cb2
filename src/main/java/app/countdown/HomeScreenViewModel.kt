/*
 * Holds the observable state of a home screen with a countdown, header, owner and partner
 * profiles, vendor search, menu and alerts; the class contains only fields and a handler that does
 * nothing. Values that describe what is shown are plain MutableLiveData, NullableLiveData or
 * ListLiveData. One-off requests are wrapped in SingleEvent. Other code sets the fields and views
 * observe them, so nothing here orders the calls. A few flags are plain vars, which no observer
 * sees change.
 */
package app.countdown

import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import app.ui.base.SingleEvent
import app.ui.base.StateHolder
import app.client.launcher.presentation.common.state.ListLiveData
import app.common.state.NullableLiveData
import app.homescreen.vendorsearch.ui.VendorSearchDialog.OpenOrigin
import app.cover.sheet.CoverImageType
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity
import net.wellavik.launcher.presentation.homescreen.model.offer.SpecialOffer

/**
 * Adds nothing to StateHolder except fields, so every value shown changes only when outside code
 * writes it.
 */
class HomeScreenViewModel : StateHolder() {

    /**
     * Starts as true, so the screen counts as loading until some caller sets this to false.
     */
    val loadingState = NullableLiveData(true)
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val errorVisible = MutableLiveData<Boolean>()
    val retryEnabled = MutableLiveData<Boolean>()
    /**
     * Starts at tab 0. onSelectedTabChanged below does not write here, so a tab change must be set
     * on this field directly.
     */
    val selectedTab = NullableLiveData<Int>(0)
    val showFilters = NullableLiveData<Boolean>(true)
    val showEmpty = NullableLiveData<Boolean>(false)
    /**
     * The days, hours, minutes and seconds counts are strings, each starting as "0", so they can
     * be shown as text without formatting.
     */
    val daysCount = NullableLiveData<String>("0")
    val hoursCount = NullableLiveData<String>("0")

    val minutesCount = NullableLiveData<String>("0")
    val secondsCount = NullableLiveData<String>("0")
    val category = MutableLiveData<String>()
    val greeting = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val country = MutableLiveData<String>()
    val venueName = MutableLiveData<String>()
    /**
     * Fields given a value through apply hold it from construction, so observers get it at once.
     * Fields without one hold null until first set.
     */
    val advancedFilterOpen = MutableLiveData<Boolean>().apply { value = false }
    val countdownVisible = NullableLiveData<Boolean>(true)
    val searchQuery = MutableLiveData<String>()
    val sortOrder = MutableLiveData<String>()
    val messagesUrl = MutableLiveData<String>()
    /**
     * Holds expandable groups of any child type, so menu sections with different item types can
     * share one list.
     */
    val menuItems = ListLiveData<ExpandableGroup<*>>()
    val coverPhotoUrl = MutableLiveData<String>()
    val imageUrl = MutableLiveData<String>()
    val tag = MutableLiveData<String>()
    val userInitial = MutableLiveData<String>().apply { value = "" }
    val ownerName = MutableLiveData<String>()
    val ownerRole = MutableLiveData<String>()
    val imageLoaded = MutableLiveData<Boolean>().apply { value = false }
    /**
     * The colour string is parsed once, when the holder is built. partnerColor below starts from
     * the same string, so both badges begin with the same colour.
     */
    val badgeColor = MutableLiveData<Int>().apply { value = Color.parseColor("#C7C9C0") }
    val ownerInitial = MutableLiveData<String>().apply { value = "" }
    val userAvatarUrl = MutableLiveData<String>()
    /**
     * The partner fields mirror the owner fields above: name, role, loaded flag, colour, initial
     * and avatar URL.
     */
    val partnerName = MutableLiveData<String>()
    val partnerRole = MutableLiveData<String>()
    val partnerImageLoaded = MutableLiveData<Boolean>().apply { value = false }
    val partnerColor = MutableLiveData<Int>().apply { value = Color.parseColor("#C7C9C0") }
    val partnerInitial = MutableLiveData<String>().apply { value = "" }
    val partnerAvatarUrl = MutableLiveData<String>()
    /**
     * Vendor-search category values start as empty strings rather than null.
     */
    val vendorSearchCategoryId = MutableLiveData<String>().apply { value = "" }
    val categoryDescription = MutableLiveData<String>().apply { value = "" }
    val categoryIcon = MutableLiveData<String>().apply { value = "" }
    val categoryUrl = MutableLiveData<String>().apply { value = "" }
    val selectedVendor = MutableLiveData<VendorSearchItemEntity>()
    /**
     * These NullableLiveData fields get no initial value, unlike loadingState or selectedTab.
     */
    val offerRequest = NullableLiveData<SingleEvent<Boolean>>()
    val urlToLoad = NullableLiveData<String>()
    val showDealsPromptEvent = MutableLiveData<SingleEvent<Boolean>>()
    val saveState = MutableLiveData<SingleEvent<Boolean>>()
    val showProfileEditorEvent = MutableLiveData<SingleEvent<Boolean>>()
    val vendorSearchEvent = MutableLiveData<SingleEvent<OpenOrigin>>()
    val refreshEvent = NullableLiveData<SingleEvent<Boolean>>()
    val deleteState = NullableLiveData<SingleEvent<Boolean>>()
    val imagePickerEvent = NullableLiveData<SingleEvent<CoverImageType>>()
    val seatingState = NullableLiveData<SingleEvent<Pair<Int, Int>>>()
    val favoriteState = NullableLiveData<SingleEvent<Boolean>>()
    val bookingState = NullableLiveData<SingleEvent<Boolean>>()
    val availabilityState = MutableLiveData<SingleEvent<Boolean>>()
    val loggedOutEvent = MutableLiveData<SingleEvent<Boolean>>()
    val trialEnabled = NullableLiveData<Boolean>(false)
    val galleryState = MutableLiveData<SingleEvent<Boolean>>()
    val menuState = MutableLiveData<SingleEvent<Boolean>>()
    val avatarPreviewEvent = MutableLiveData<SingleEvent<String>>()
    val specialOfferEvent = MutableLiveData<SingleEvent<SpecialOffer>>()
    /**
     * Each event carries a Uri paired with an Int.
     */
    val linkEvent = NullableLiveData<SingleEvent<Pair<Uri, Int>>>()

    val mediaFilesEvent = NullableLiveData<Boolean>(false)
    val callEnabled = NullableLiveData<Boolean>(false)
    val ownerAvatarUploading = NullableLiveData<Boolean>(false)
    val partnerAvatarUploading = NullableLiveData<Boolean>(false)
    val reviewEnabled = NullableLiveData<SingleEvent<Boolean>>()
    val tabCount = NullableLiveData<Int>(0)
    val loadingOverlay = MutableLiveData<Boolean>().apply { value = false }
    /**
     * The private setter only stops outside code from replacing the LiveData object. Its value can
     * still be set from outside, because it is a MutableLiveData.
     */
    var searchHint = MutableLiveData<String>().apply { value = "" }
        private set
    /**
     * Starts as a Triple of three empty strings rather than null.
     */
    val alertInfo = NullableLiveData<Triple<String, String, String>>(Triple("", "", ""))
    val toastMessage = MutableLiveData<String>()
    val dismissedFlag = MutableLiveData<Boolean>()

    /**
     * These flags are plain properties, not LiveData, so writing them notifies no observer. Code
     * that reads them must do so after they are set.
     */
    var networkAvailable: Boolean = false
    var sessionActive: Boolean = false
    var premiumUser: Boolean = false
    var locationEnabled: Boolean = false
    var offlineMode: Boolean = false
    var searchActive: Boolean = false
    var dialogVisible: Boolean = false
    /**
     * Null until a caller stores a link.
     */
    var deepLinkUri: Uri? = null

    /**
     * The header, profile and user-menu values that HomeViewModel sets from tools/main.
     */
    val weddingTitle = MutableLiveData<String>()
    val weddingDateText = MutableLiveData<String>()
    val websiteTitle = MutableLiveData<String>()
    val websiteUrl = MutableLiveData<String>()
    val websiteHighlighted = MutableLiveData<Boolean>()
    val profileUrl = MutableLiveData<String>()
    val userName = MutableLiveData<String>()
    val userRole = MutableLiveData<String>()
    /**
     * Like ownerAvatarUploading and partnerAvatarUploading, this starts as false, not null.
     */
    val coverUploading = NullableLiveData<Boolean>(false)
    val messageReminderVisible = MutableLiveData<Boolean>()
    val messageReminderText = MutableLiveData<String>()
    val vendorInfo = MutableLiveData<VendorSearchItemEntity>()
    val countdownFinishedEvent = MutableLiveData<SingleEvent<Boolean>>()
    val loginRequiredEvent = MutableLiveData<SingleEvent<Boolean>>()
    val closeEditProfileEvent = MutableLiveData<SingleEvent<Boolean>>()
    val reloadEvent = MutableLiveData<SingleEvent<Boolean>>()
    val showLoadingEvent = MutableLiveData<SingleEvent<Boolean>>()

    /** True while nobody is logged in: the header's actions then ask for login. */
    val loginRequired = NullableLiveData<Boolean>(false)

    /** Hides the header's website link even when the profile has a website. */
    var isWebsiteHidden: Boolean = false

    /** Hides the wedding title of the header (the countdown shows instead). */
    val titleHidden = MutableLiveData<Boolean>().apply { value = false }
    /**
     * This is a plain property, separate from the selectedVendor and vendorInfo LiveData. Setting
     * one does not update the others.
     */
    var selectedItem: VendorSearchItemEntity? = null
    /**
     * Starts at 0 and is not observable, so a view sees a change only when it reads the field
     * again.
     */
    var badgeCount: Int = 0
    var profilePromptEnabled: Boolean = false

    // No-op.
    fun onSelectedTabChanged(value: Int) {}
}
