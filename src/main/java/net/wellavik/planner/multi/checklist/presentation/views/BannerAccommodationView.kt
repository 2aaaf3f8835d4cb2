/*
 * A banner inflated from view_banner_accommodation that shows a title, a description and check-in,
 * check-out and zip-code inputs, and turns a submit tap into a query URL. Each date lives only as
 * text in MMM/dd/yyyy form, so the getter parses what the setter wrote. Setting a date also
 * re-attaches the click listener that opens a DatePickerDialog. A picked date comes back through
 * those same setters, which keep check-out after check-in. On submit, buttonUrl gets a City,
 * CheckInDate1 and CheckOutDate1 query filled from the current inputs, and the result goes to
 * buttonClicked.
 */
package net.wellavik.planner.multi.checklist.presentation.views

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.util.setSafeOnClickListener
import app.util.ext.formatDateWithPattern
import app.util.ext.parseDateWithPattern
import net.wellavik.planner.multi.checklist.R
import java.net.URLEncoder
import java.util.Calendar
import java.util.Date

class BannerAccommodationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var title: String?
        get() = findViewById<TextView>(R.id.tv_title)?.text.toString()
        set(text) {
            findViewById<TextView>(R.id.tv_title)?.text = text
        }

    var description: String?
        get() = findViewById<TextView>(R.id.tv_description)?.text.toString()
        set(text) {
            findViewById<TextView>(R.id.tv_description)?.text = text
        }

    /**
     * Assigning null writes empty text. The picker listener captures value, so it opens on the
     * date last assigned here, or on today when that was null.
     */
    var checkIn: Date?
        get() = findViewById<BannerInputLayout>(R.id.il_accommodation_check_in)?.text.toString()
            .parseDateWithPattern("MMM/dd/yyyy")
        set(value) {
            findViewById<BannerInputLayout>(R.id.il_accommodation_check_in)?.text =
                value?.formatDateWithPattern("MMM/dd/yyyy") ?: ""
            findViewById<BannerInputLayout>(R.id.il_accommodation_check_in)
                ?.findViewById<EditText>(R.id.etInput)?.setSafeOnClickListener {
                    showDatePicker(value, true)
                }
        }

    /**
     * Works like checkIn, but the picker it opens is limited to days after the current check-in.
     */
    var checkOut: Date?
        get() = findViewById<BannerInputLayout>(R.id.il_accommodation_check_out)?.text.toString()
            .parseDateWithPattern("MMM/dd/yyyy")
        set(value) {
            findViewById<BannerInputLayout>(R.id.il_accommodation_check_out)?.text =
                value?.formatDateWithPattern("MMM/dd/yyyy") ?: ""
            findViewById<BannerInputLayout>(R.id.il_accommodation_check_out)
                ?.findViewById<EditText>(R.id.etInput)?.setSafeOnClickListener {
                    showDatePicker(value, false)
                }
        }

    var zipCode: String
        get() = findViewById<BannerInputLayout>(R.id.il_accommodation_near)?.text.toString()
        set(value) {
            findViewById<BannerInputLayout>(R.id.il_accommodation_near)?.text = value
        }

    var buttonText: String?
        get() = findViewById<TextView>(R.id.tv_accommodation_submit)?.text.toString()
        set(text) {
            findViewById<TextView>(R.id.tv_accommodation_submit)?.text = text
        }

    /**
     * Base URL that the query is appended to; while it is null, a submit tap does nothing.
     */
    var buttonUrl: String? = null

    /**
     * Only assigning this installs the submit listener. The URL is built at tap time, so later
     * edits to buttonUrl and to the inputs are picked up.
     */
    var buttonClicked: ((String) -> Unit)? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_accommodation_submit)?.setSafeOnClickListener {
                buttonUrl?.buildQueryUrl()?.let { value?.invoke(it) }
            }
        }

    init {
        inflate(context, R.layout.view_banner_accommodation, this)
    }

    /**
     * For example, a base string "s" becomes
     * "s?City=[CITY]&CheckInDate1=[CHECKIN]&CheckOutDate1=[CHECKOUT]" before the placeholders are
     * filled.
     */
    private fun String.buildQueryUrl(): String {
        val query = "?City=[CITY]" +
                "&CheckInDate1=[CHECKIN]" +
                "&CheckOutDate1=[CHECKOUT]"
        return (this + query).fillPlaceholders()
    }

    private fun String.fillPlaceholders(): String {
        // A date that is missing falls back to today and is sent as yyyy-MM-dd, which is a
        // different pattern from the MMM/dd/yyyy one shown in the inputs.
        val checkInDate = (checkIn ?: Date()).formatDateWithPattern("yyyy-MM-dd")
        val checkOutDate = (checkOut ?: Date()).formatDateWithPattern("yyyy-MM-dd")

        // zipCode fills the City parameter URL-encoded. Each replace swaps every literal occurrence.
        return replace("[CITY]", URLEncoder.encode(zipCode, "UTF-8"))
            .replace("[CHECKIN]", checkInDate)
            .replace("[CHECKOUT]", checkOutDate)
    }

    private fun showDatePicker(currentDate: Date?, isCheckIn: Boolean) {
        context?.let { ctx ->
            val calendar = Calendar.getInstance().apply {
                time = currentDate ?: Date()
            }

            // lateinit lets the callback refer to the dialog it is passed to; the dialog is
            // assigned before any date can be picked.
            lateinit var dialog: DatePickerDialog
            dialog = DatePickerDialog(
                ctx,
                { _, year, month, dayOfMonth ->
                    dialog.dismiss()
                    applyPickedDate(isCheckIn, year, month, dayOfMonth)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            // Check-in cannot be earlier than the current moment. Check-out must be at least one
            // day after the current check-in, or after today when there is none.
            if (isCheckIn) {
                dialog.datePicker.minDate = Date().time
            } else {
                val nextDayMillis = nextDayMillis(checkIn)
                dialog.datePicker.minDate = nextDayMillis
            }

            dialog.show()
        }
    }

    /**
     * month is zero-based, as DatePickerDialog reports it and Calendar.set expects it. Only the
     * date fields are set, so the current time of day is kept.
     */
    private fun applyPickedDate(isCheckIn: Boolean, year: Int, month: Int, dayOfMonth: Int) {
        val selectedCalendar = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }
        val selected = selectedCalendar.time

        // Going through the setters refreshes the text and re-attaches each listener with the new
        // date. For example, a check-in on the 10th with check-out on the 9th moves check-out to
        // the 11th. Picking a check-out never changes check-in, because minDate already blocks
        // earlier days.
        if (isCheckIn) {
            checkIn = selected

            val ci = checkIn
            val co = checkOut
            // A check-in on or after check-out pushes check-out to the following day.
            if (ci != null && co != null && ci.time >= co.time) {
                checkOut = Date(nextDayMillis(checkIn))
            }
        } else {
            checkOut = selected
        }
    }

    /**
     * Calendar.add rolls over month and year ends, so the last day of a month gives the first day
     * of the next. A null date gives the same time tomorrow.
     */
    private fun nextDayMillis(date: Date?): Long {
        val nextDay = Calendar.getInstance().apply {
            time = date ?: Date()
            add(Calendar.DAY_OF_MONTH, 1)
        }.time
        return nextDay.time
    }
}
