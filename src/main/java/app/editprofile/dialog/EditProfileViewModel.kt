/*
 * Backs the edit-profile dialog. On creation it fetches the profile, keeps the date in its own
 * LiveData and writes every other field into the shared state of hscVM. The dialog's text, spinner
 * and date-picker callbacks then edit that same state. saveProfile reads it back, uppercases the
 * roles, formats the date and sends the update; on success it emits the close event and refreshes
 * hscVM. hscVM must be assigned before the fetch result arrives or any handler runs.
 */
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
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import homescreen.profile.ProfileFetcher
import homescreen.profile.ProfileUpdater
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.wellavik.domain.homescreen.profile.model.ProfileEntity
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class EditProfileViewModel(private val application: Application, private val getEditProfileUseCase: ProfileFetcher,
                           private val updateProfileUseCase: ProfileUpdater) : BaseViewModel(application),
    DatePickerDialog.OnDateSetListener {
    /**
     * Set from outside after construction; the load result and every handler dereference it, so
     * reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var hscVM: HomeViewModel

    /**
     * Holds the loaded date unchanged, or a picked date at start of day; saveProfile sends only
     * its date part.
     */
    val weddingLocalDate = MutableLiveData<LocalDateTime>()
    /**
     * Localized long-form date text, rebuilt by setWeddingDate on load and on each pick.
     */
    val weddingDateLabel = MutableLiveData<String>()
    val isMarried = MutableLiveData<Boolean>()

    val roleClickEvent = NullableLiveData<SingleEvent<Boolean>>()
    val completionEvent = NullableLiveData<SingleEvent<Boolean>>()
    val errorEvent = MutableLiveData<SingleEvent<Boolean>>()

    /**
     * Used by save: logs the error, then emits an error event whose true tells a retry to save
     * again. A failed load emits false, so its retry loads the profile instead of saving an
     * unloaded form over the stored one.
     */
    val errorHandler: (Throwable) -> Unit = { error ->
        Timber.e(error.toString())
        errorEvent.value = SingleEvent(true)
    }

    init {
        loadProfile()
    }

    private fun showDateDialog() {
        hscVM.state.closeEditProfileEvent.value = SingleEvent(true)
    }

    /**
     * Maps the stored role to a spinner position, ignoring case: bride gives 0, groom gives 1, and
     * anything else, null included, gives 2. onRoleSelected does the reverse mapping.
     */
    fun getPartyRoleIndex(partner: Boolean, brideString: String): Int {
        val role = if (partner) hscVM.state.partnerRole.value else
            hscVM.state.ownerRole.value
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
        weddingLocalDate.value = profile.weddingDate
        weddingLocalDate.value?.let {
            // LocalDateTime months run from 1 to 12, but Calendar months start at 0, so June (6)
            // becomes 5. Passing false updates only the label and leaves the loaded date in place.
            setWeddingDate(it.year, it.monthValue - 1, it.dayOfMonth, false)
        }
        isMarried.value = profile.isMarried
        hscVM.state.coverPhotoUrl.setValue(profile.backgroundPhoto)
        hscVM.state.ownerName.setValue(profile.ownerName)
        // Stored roles such as BRIDE are shown as Bride; saveProfile uppercases them back.
        hscVM.state.ownerRole.setValue(profile.ownerRole?.toLowerCase()?.capitalize())
        // Color.parseColor runs only when a hex string is present; otherwise the badge colour
        // keeps its previous value.
        profile.avatarPhotoOwner?.colorHex?.let {
            hscVM.state.badgeColor.setValue(Color.parseColor(it))
        }
        hscVM.state.ownerInitial.setValue(profile.avatarPhotoOwner?.initial)
        hscVM.state.userAvatarUrl.setValue(profile.avatarPhotoOwner?.urlPhoto)
        hscVM.state.partnerName.setValue(profile.partnerName)
        hscVM.state.partnerRole.setValue(profile.partnerRole?.toLowerCase()?.capitalize())
        profile.avatarPhotoPartner?.colorHex?.let {
            hscVM.state.partnerColor.setValue(Color.parseColor(it))
        }
        hscVM.state.partnerInitial.setValue(profile.avatarPhotoPartner?.initial)
        hscVM.state.partnerAvatarUrl.setValue(profile.avatarPhotoPartner?.urlPhoto)

        // A null venue still runs this block: every field is set to null, and selectedVendor
        // becomes an entity whose id, name and listed flag are null.
        profile.venue.run {
            hscVM.state.venueName.setValue(this?.name)
            hscVM.state.selectedVendor.setValue(
                VendorSearchItemEntity(
                    this?.id,
                    this?.name,
                    "",
                    this?.listed
                )
            )
            hscVM.state.vendorSearchCategoryId.setValue(this?.categoryId?.toString())
            hscVM.state.categoryDescription.setValue(this?.categoryDescription)
            hscVM.state.categoryIcon.setValue(this?.categoryIcon)
            hscVM.state.categoryUrl.setValue(this?.categoryUrl)
        }
    }

    fun onOwnerNameChanged(text: CharSequence) {
        hscVM.state.ownerName.setValue(text.toString())
    }

    /**
     * Typed roles are stored lowercased with a capital first letter, so gROOM becomes Groom.
     */
    fun onOwnerRoleChangedText(text: CharSequence) {
       hscVM.state.ownerRole.setValue(text.toString().toLowerCase().capitalize())
    }

    fun onPartnerRoleChanged(text: CharSequence) {
        hscVM.state.partnerRole.setValue(text.toString().toLowerCase().capitalize())
    }

    fun onPartnerNameChanged(text: CharSequence) {
        hscVM.state.partnerName.setValue(text.toString())
    }

    /**
     * Stores the role in uppercase, which saveProfile's toUpperCase leaves unchanged. A negative
     * position or one above 1 gives OTHER.
     */
    fun onRoleSelected(partner: Boolean, position: Int) {
        val role = when (position) {
            0 -> "BRIDE"
            1 -> "GROOM"
            else -> {
                "OTHER"
            }
        }
        if (partner) hscVM.state.partnerRole.setValue(role)
        else hscVM.state.ownerRole.setValue(role)
    }

    /**
     * Results are switched to the main thread because LiveData.value may only be set there; the
     * subscription is kept in disposables.
     */
    fun loadProfile() {
        disposables.add(getEditProfileUseCase
            .fetchProfile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onGetProfileSuccess(it)
            }, { error ->
                Timber.e(error.toString())
                errorEvent.value = SingleEvent(false)
            }))
    }

    /**
     * Sends what the dialog currently holds, not the loaded profile, and any unset field goes as
     * null. The date is written as year/month/day, with the month and day padded to two digits.
     */
    fun saveProfile() {
        disposables.add(updateProfileUseCase.updateProfile(
            ownerName = hscVM.state.ownerName.value,
            ownerRole = hscVM.state.ownerRole.value?.toUpperCase(),
            partnerName = hscVM.state.partnerName.value,
            partnerRole = hscVM.state.partnerRole.value?.toUpperCase(),
            date = weddingLocalDate.value?.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
            vendorId = hscVM.state.selectedVendor.value?.id,
            vendorName = hscVM.state.selectedVendor.value?.name,
            listedVendor = hscVM.state.selectedVendor.value?.listedVendor
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isSuccess ->
                onUpdateProfileSuccess(isSuccess)
            }, errorHandler))
    }

    /**
     * DatePicker months are 0-based like Calendar's, so monthOfYear passes through unchanged; true
     * also replaces weddingLocalDate.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        setWeddingDate(year, monthOfYear, dayOfMonth, true)
    }

    /**
     * A false result emits no event and leaves the dialog open. On true, the close event fires
     * before hscVM reloads.
     */
    private fun onUpdateProfileSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            showDateDialog()
            hscVM.refresh(true)
        }
    }

    private fun setWeddingDate(year: Int, month: Int, day: Int, setWeddingDate: Boolean) {
        val selectedCalendar = Calendar.getInstance()
        // Only year, month and day are set; the time of day from getInstance remains, and the
        // truncation to whole days below discards it.
        selectedCalendar.set(year, month, day)
        val selectedDate = selectedCalendar.time
        // The label's language and country come from string resources, not from the device locale.
        val locale = Locale(application.resources.getString(R.string.locale_language),
            application.resources.getString(R.string.locale_country))
        val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale)
        val result = dateFormat.format(selectedDate)

        weddingDateLabel.value = result.capitalize()

        if (setWeddingDate) {
            // Local time zone offset added so the epoch day is the picked calendar day
            val localMillis = selectedCalendar.timeInMillis +
                selectedCalendar.timeZone.getOffset(selectedCalendar.timeInMillis)
            // Integer division drops the leftover hours, so 1.7 days of local time gives epoch day
            // 1.
            weddingLocalDate.value = LocalDate.ofEpochDay(
                TimeUnit.SECONDS.toDays(
                    localMillis / 1000
                )
            ).atStartOfDay()
        }
    }

    /**
     * Posts a true completion event and touches no profile state.
     */
    fun notifyCompleted() {
        completionEvent.value = SingleEvent(true)
    }

    fun onRoleClicked(firstRole: Boolean) {
        roleClickEvent.value = SingleEvent(firstRole)
    }
}
