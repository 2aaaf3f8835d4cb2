package app.countdown

import android.graphics.Color
import android.net.Uri
import app.ui.base.SingleEvent
import app.ui.base.StateHolder
import app.client.launcher.presentation.common.state.ListLiveData
import app.common.state.NullableLiveData
import app.homescreen.vendorsearch.ui.OpenOrigin
import app.cover.sheet.CoverImageType
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity
import net.wellavik.launcher.presentation.homescreen.model.offer.SpecialOffer

class HomeScreenViewModel : StateHolder() {

    /**
     * Starts true, so observers report loading before the first result arrives.
     */
    val loadingState = NullableLiveData(true)
    val title = d.r.o_2<String>()
    val subtitle = d.r.o_2<String>()
    val errorVisible = d.r.o_2<Boolean>()
    val retryEnabled = d.r.o_2<Boolean>()
    val selectedTab = NullableLiveData<Int>(0)
    val showFilters = NullableLiveData<Boolean>(true)
    val showEmpty = NullableLiveData<Boolean>(false)
    /**
     * These four start as the string "0", not empty or null, so observers see "0" before any real
     * value is set.
     */
    val location = NullableLiveData<String>("0")
    val budget = NullableLiveData<String>("0")

    val guestCount = NullableLiveData<String>("0")
    val date = NullableLiveData<String>("0")
    val category = d.r.o_2<String>()
    val region = d.r.o_2<String>()
    val city = d.r.o_2<String>()
    val country = d.r.o_2<String>()
    val venueName = d.r.o_2<String>()
    val advancedFilterOpen = d.r.o_2<Boolean>().apply { m(false) }
    val autoRefresh = NullableLiveData<Boolean>(true)
    val searchQuery = d.r.o_2<String>()
    val sortOrder = d.r.o_2<String>()
    val heading = d.r.o_2<String>()
    val navigationEvent = ListLiveData<f.q.a.e.a<*>>()
    val placeholder = d.r.o_2<String>()
    val subCategory = d.r.o_2<String>()
    val tag = d.r.o_2<String>()
    val caption = d.r.o_2<String>().apply { m("") }
    val label = d.r.o_2<String>()
    val description = d.r.o_2<String>()
    val badgeVisible = d.r.o_2<Boolean>().apply { m(false) }
    /**
     * Color.parseColor runs while the object is being built, so a malformed literal here or below
     * would make the constructor throw IllegalArgumentException.
     */
    val badgeColor = d.r.o_2<Int>().apply { m(Color.parseColor("#C7C9C0")) }
    val iconName = d.r.o_2<String>().apply { m("") }
    val priceText = d.r.o_2<String>()
    val ctaText = d.r.o_2<String>()
    val ctaUrl = d.r.o_2<String>()
    val highlighted = d.r.o_2<Boolean>().apply { m(false) }
    /**
     * Starts with the same color as badgeColor.
     */
    val highlightColor = d.r.o_2<Int>().apply { m(Color.parseColor("#C7C9C0")) }
    val footerText = d.r.o_2<String>().apply { m("") }
    val headerText = d.r.o_2<String>()
    val imageUrl = d.r.o_2<String>().apply { m("") }
    val thumbUrl = d.r.o_2<String>().apply { m("") }
    val shareUrl = d.r.o_2<String>().apply { m("") }
    val websiteUrl = d.r.o_2<String>().apply { m("") }
    val selectedVendor = d.r.o_2<VendorSearchItemEntity>()
    val offerRequest = NullableLiveData<SingleEvent<Boolean>>()
    val errorMessage = NullableLiveData<String>()
    val loadState = d.r.o_2<SingleEvent<Boolean>>()
    val saveState = d.r.o_2<SingleEvent<Boolean>>()
    val deleteState = d.r.o_2<SingleEvent<Boolean>>()
    val reviewState = d.r.o_2<SingleEvent<OpenOrigin>>()
    val vendorResult = NullableLiveData<SingleEvent<Boolean>>()
    val contactState = NullableLiveData<SingleEvent<Boolean>>()
    val venueState = NullableLiveData<SingleEvent<CoverImageType>>()
    val seatingState = NullableLiveData<SingleEvent<Pair<Int, Int>>>()
    val favoriteState = NullableLiveData<SingleEvent<Boolean>>()
    val bookingState = NullableLiveData<SingleEvent<Boolean>>()
    val availabilityState = d.r.o_2<SingleEvent<Boolean>>()
    val pricingState = d.r.o_2<SingleEvent<Boolean>>()
    val trialEnabled = NullableLiveData<Boolean>(false)
    val galleryState = d.r.o_2<SingleEvent<Boolean>>()
    val menuState = d.r.o_2<SingleEvent<Boolean>>()
    val messageState = d.r.o_2<SingleEvent<String>>()
    val offerState = d.r.o_2<SingleEvent<SpecialOffer>>()
    val linkState = NullableLiveData<SingleEvent<Pair<Uri, Int>>>()

    val shareEnabled = NullableLiveData<Boolean>(false)
    val callEnabled = NullableLiveData<Boolean>(false)
    val mailEnabled = NullableLiveData<Boolean>(false)
    val chatEnabled = NullableLiveData<Boolean>(false)
    val reviewEnabled = NullableLiveData<SingleEvent<Boolean>>()
    val maxGuests = NullableLiveData<Int>(0)
    val loadingOverlay = d.r.o_2<Boolean>().apply { m(false) }
    /**
     * The private setter keeps other classes from swapping this holder for a new one, so observers
     * already attached to it stay attached. Its content can still change through the holder
     * itself.
     */
    var searchHint = d.r.o_2<String>().apply { m("") }
        private set
    /**
     * Starts as three empty strings, so a reader never has to handle a missing triple.
     */
    val contactInfo = NullableLiveData<Triple<String, String, String>>(Triple("", "", ""))
    val toastMessage = d.r.o_2<String>()
    val dismissedFlag = d.r.o_2<Boolean>()

    /**
     * These plain fields are not observable. Writing to them notifies nothing, so views must read
     * them directly.
     */
    var networkAvailable: Boolean = false
    var sessionActive: Boolean = false
    var premiumUser: Boolean = false
    var initialized: Boolean = false
    var refreshPending: Boolean = false
    var offerShown: Boolean = false
    var vendorSearchOpened: Boolean = false
    /**
     * Stays null until something assigns a link.
     */
    var deepLinkUri: Uri? = null

    // No-op.
    fun onSelectedTabChanged(value: Int) {}
}
