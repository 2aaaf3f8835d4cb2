package app.editprofile.dialog


import app.styles.R
import android.app.Application
import android.app.DatePickerDialog
import android.graphics.Color
import android.widget.DatePicker
import app.common.state.NullableLiveData
import app.countdown.HomeViewModel
import app.ui.base.BaseViewModel
import app.ui.base.SingleEvent
import d.r.o_2
import homescreen.profile.ProfileFetcher
import homescreen.profile.ProfileUpdater
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.wellavik.domain.homescreen.profile.model.ProfileEntity
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity
import r.h.a.f_2
import r.h.a.g_2

class EditProfileViewModel(private val application: Application, private val getEditProfileUseCase: ProfileFetcher,
                           private val updateProfileUseCase: ProfileUpdater) : BaseViewModel(application),
    DatePickerDialog.OnDateSetListener {
    /**
     * Must be assigned before the profile fetch returns or any handler runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var hscVM: HomeViewModel

    val weddingLocalDate = o_2<g_2>()
    val weddingDateLabel = o_2<String>()
    val isMarried = o_2<Boolean>()

    val validationEvent = NullableLiveData<SingleEvent<Boolean>>()
    val completionEvent = NullableLiveData<SingleEvent<Boolean>>()
    val errorEvent = o_2<SingleEvent<Boolean>>()

    /**
     * Shared by load and save: logs the error, then emits an error event.
     */
    val errorHandler: (Throwable) -> Unit = { error ->
        v.a.a.c(error.toString())
        errorEvent.m(SingleEvent(true))
    }

    /**
     * The profile load starts during construction, so hscVM has to be set before its result is
     * delivered.
     */
    init {
        loadProfile()
    }

    private fun showDateDialog() {
        hscVM.state.dateDialog.m(SingleEvent(true))
    }

    /**
     * Case-insensitive match: BRIDE gives 0, GROOM gives 1, anything else, null included, gives 2.
     * This is the same order onRoleSelected uses.
     */
    fun getPartyRoleIndex(partner: Boolean, brideString: String): Int {
        val role = if (partner) hscVM.state.partnerRole.e() else
            hscVM.state.ownerRole.e()
        return when {
            role?.equals("BRIDE", true) == true -> {
                0
            }
            role?.equals("GROOM", true) == true -> {
                1
            }
            else -> {
                2
            }
        }
    }

    private fun onGetProfileSuccess(profile: ProfileEntity) {
        weddingLocalDate.m(profile.weddingDate)
        weddingLocalDate.e()?.let {
            // Calendar months start at zero, hence the minus one. Passing false only refreshes the
            // label and leaves weddingLocalDate unchanged.
            setWeddingDate(it.i0(), it.e0() - 1, it.d0(), false)
        }
        isMarried.m(profile.isMarried)
        hscVM.state.backgroundPhoto.m(profile.backgroundPhoto)
        hscVM.state.ownerName.m(profile.ownerName)
        // Roles are stored capitalised, e.g. "Bride"; saveProfile upper-cases them again.
        hscVM.state.ownerRole.m(profile.ownerRole?.toLowerCase()?.capitalize())
        hscVM.state.ownerColor.m(Color.parseColor(profile.avatarPhotoOwner?.colorHex))
        hscVM.state.ownerInitial.m(profile.avatarPhotoOwner?.initial)
        hscVM.state.ownerPhotoUrl.m(profile.avatarPhotoOwner?.urlPhoto)
        hscVM.state.partnerName.m(profile.partnerName)
        hscVM.state.partnerRole.m(profile.partnerRole?.toLowerCase()?.capitalize())
        // With no partner colour, the previous partnerColor is kept.
        profile.avatarPhotoPartner?.colorHex?.let {
            hscVM.state.partnerColor.m(Color.parseColor(it))
        }
        hscVM.state.partnerInitial.m(profile.avatarPhotoPartner?.initial)
        hscVM.state.partnerPhotoUrl.m(profile.avatarPhotoPartner?.urlPhoto)

        // A null venue still clears every venue field and stores a search item whose fields are
        // null.
        profile.venue.run {
            hscVM.state.venueName.m(this?.name)
            hscVM.state.venueSearchItem.m(
                VendorSearchItemEntity(
                    this?.id,
                    this?.name,
                    "",
                    this?.listed
                )
            )
            hscVM.state.categoryId.m(this?.categoryId?.toString())
            hscVM.state.categoryDescription.m(this?.categoryDescription)
            hscVM.state.categoryIcon.m(this?.categoryIcon)
            hscVM.state.categoryUrl.m(this?.categoryUrl)
        }
    }

    fun onOwnerNameChanged(text: CharSequence) {
        hscVM.state.ownerName.m(text.toString())
    }

    fun onOwnerRoleChangedText(text: CharSequence) {
       hscVM.state.ownerRole.m(text.toString().toLowerCase().capitalize())
    }

    fun onPartnerRoleChanged(text: CharSequence) {
        hscVM.state.partnerRole.m(text.toString().toLowerCase().capitalize())
    }

    fun onPartnerNameChanged(text: CharSequence) {
        hscVM.state.partnerName.m(text.toString())
    }

    /**
     * Stores upper-case constants, while the text handlers store capitalised ones. Both still
     * match in getPartyRoleIndex because it ignores case.
     */
    fun onRoleSelected(partner: Boolean, position: Int) {
        val role = when (position) {
            0 -> "BRIDE"
            1 -> "GROOM"
            else -> {
                "OTHER"
            }
        }
        if (partner) hscVM.state.partnerRole.m(role)
        else hscVM.state.ownerRole.m(role)
    }

    private fun loadProfile() {
        disposables.b(getEditProfileUseCase
            .fetchProfile()
            .m(i.b.z.b.a.a())
            .r({
                onGetProfileSuccess(it)
            }, errorHandler))
    }

    fun saveProfile() {
        disposables.b(updateProfileUseCase.updateProfile(
            ownerName = hscVM.state.ownerName.e(),
            ownerRole = hscVM.state.ownerRole.e()?.toUpperCase(),
            partnerName = hscVM.state.partnerName.e(),
            partnerRole = hscVM.state.partnerRole.e()?.toUpperCase(),
            weddingDate = weddingLocalDate.e()?.w(r.h.a.v.a.g("yyyy/MM/dd")),
            venueId = hscVM.state.venueSearchItem.e()?.id,
            venueName = hscVM.state.venueSearchItem.e()?.name,
            isListedVendor = hscVM.state.venueSearchItem.e()?.listedVendor
        )
            .m(i.b.z.b.a.a())
            .r({ isSuccess ->
                onUpdateProfileSuccess(isSuccess)
            }, errorHandler))
    }

    /**
     * DatePicker's month is already zero-based, so it is passed through unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        setWeddingDate(year, monthOfYear, dayOfMonth, true)
    }

    /**
     * A false result does nothing and emits no error.
     */
    private fun onUpdateProfileSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            showDateDialog()
            hscVM.refresh(true)
        }
    }

    private fun setWeddingDate(year: Int, month: Int, day: Int, setWeddingDate: Boolean) {
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar.set(year, month, day)
        val selectedDate = selectedCalendar.time
        // The label uses the locale named in the app's string resources.
        val locale = Locale(application.resources.getString(R.string.locale_language),
            application.resources.getString(R.string.locale_country))
        val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale)
        val result = dateFormat.format(selectedDate)

        weddingDateLabel.m(result.capitalize())

        if (setWeddingDate) {
            // Local time zone offset added so the epoch day is the picked calendar day
            val localMillis = selectedCalendar.timeInMillis +
                selectedCalendar.timeZone.getOffset(selectedCalendar.timeInMillis)
            // Calendar.getInstance keeps the current time of day. At UTC+2, the picked day at
            // 00:30 is 22:30 UTC the day before. Adding 2 hours brings it back to 00:30, so
            // dividing by 86,400 seconds gives the picked day.
            weddingLocalDate.m(
                f_2.D0(
                    TimeUnit.SECONDS.toDays(
                        localMillis / 1000
                    )
                ).S()
            )
        }
    }

    fun notifyCompleted() {
        completionEvent.m(SingleEvent(true))
    }

    fun emitValidation(valid: Boolean) {
        validationEvent.m(SingleEvent(valid))
    }
}
