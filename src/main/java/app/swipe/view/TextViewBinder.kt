/*
 * Binds optional profile values (venue, couple names, wedding date, website) into TextViews,
 * showing a hint string when a value is missing and the value itself otherwise. Each setter holds
 * no state and changes only the TextView passed in: its text, color, paint flags or drawables. A
 * TextView keeps its color and paint flags between calls, so anything a branch does not set stays
 * as the previous call left it. The name setters share normalizeName, which keeps only the first
 * word of each name. @JvmStatic lets Java code call each setter as a static method.
 */
package app.swipe.view


import app.styles.R
import android.content.res.Resources
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

object TextViewBinder {

    /**
     * data wins over another_venue_option, which is shown only when data is null or empty. The
     * light gray placeholder appears only when both are null or empty. Paint flags are never
     * touched here.
     */
    @JvmStatic
    fun setWeddingVenue(textView: TextView, data: String?, another_venue_option: String?) {
        if (data.isNullOrEmpty() && another_venue_option.isNullOrEmpty()) {
            textView.text = textView.context.resources.getString(R.string.hsc_edit_profile_wedding_venue_placeholder)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.super_light_gray))
        } else if (data.isNullOrEmpty()) {
            textView.text = another_venue_option
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.dark_text_color))
        } else {
            textView.text = data
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.dark_text_color))
        }
    }

    /**
     * A missing name is replaced by its hint word inside the formatted hint template, while a
     * given name still appears in it. Only when both names are given is the plain "First & First"
     * form used: "Mary Ann" and "John" give "Mary & John". The hint branch leaves text color and
     * paint flags as they were.
     */
    @JvmStatic
    fun setNamesText(textView: TextView, spouseOneFirstName: String?, spouseTwoFirstName: String?) {
        if (spouseOneFirstName.isNullOrEmpty() || spouseTwoFirstName.isNullOrEmpty()) {
            val r: Resources = textView.context.resources
            val userName = r.getString(R.string.hsc_profile_name_hint_user)
            val partnerName = r.getString(R.string.hsc_profile_name_hint_partner)
            val finalUserName = if (!spouseOneFirstName.isNullOrEmpty()) normalizeName(spouseOneFirstName) else userName
            val finalPartnerName = if (!spouseTwoFirstName.isNullOrEmpty()) normalizeName(spouseTwoFirstName) else partnerName
            textView.text = String.format(r.getString(R.string.hsc_profile_name_hint), finalUserName, finalPartnerName)
        } else {
            textView.text = normalizeName(spouseOneFirstName) + " & " + normalizeName(spouseTwoFirstName)
            // Clears only the underline bit and keeps the other paint flags, then adds linear text
            // layout.
            textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            textView.paintFlags = textView.paintFlags or Paint.LINEAR_TEXT_FLAG
        }
    }

    /**
     * An empty date shows the hint in the accent color, underlined. A date is shown as given, in
     * the dark color, with the underline cleared.
     */
    @JvmStatic
    fun setDateText(textView: TextView, weddingDate: String?) {
        if (weddingDate.isNullOrEmpty()) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_accent))
            textView.text = textView.context.resources.getString(R.string.hsc_profile_date_hint)
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.dark_text_color))
            textView.text = weddingDate
            textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            textView.paintFlags = textView.paintFlags or Paint.LINEAR_TEXT_FLAG
        }
    }

    /**
     * Works like setNamesText, but in the hint form each substituted hint word gets underline and
     * color spans. Missing names stand out, and given names stay plain.
     */
    @JvmStatic
    fun setNamesWithHighlight(textView: TextView, spouseOneFirstName: String?, spouseTwoFirstName: String?, hintColorId: Int) {
        if (spouseOneFirstName.isNullOrEmpty() || spouseTwoFirstName.isNullOrEmpty()) {
            val r: Resources = textView.context.resources
            val userName = r.getString(R.string.hsc_profile_name_hint_user)
            val partnerName = r.getString(R.string.hsc_profile_name_hint_partner)
            val finalUserName = if (spouseOneFirstName.isNullOrEmpty()) userName else normalizeName(spouseOneFirstName)
            val finalPartnerName = if (spouseTwoFirstName.isNullOrEmpty()) partnerName else normalizeName(spouseTwoFirstName)
            val fullText = String.format(r.getString(R.string.hsc_profile_name_hint), finalUserName, finalPartnerName)
            val spannable = SpannableStringBuilder(fullText)
            // hintColorId may be a color resource id or a color value. getColor throws for a
            // number that is not a resource, and then the raw number is kept as the color.
            var hintColor = hintColorId
            try {
                hintColor = ContextCompat.getColor(textView.context, hintColorId)
            } catch (e: Throwable) {
                // not a color resource: the value is used as the color itself
            }
            // The test compares text, not which branch produced it, so a given first name equal to
            // the hint word is styled too. The spans cover the first occurrence of that text in
            // fullText. EXCLUSIVE_EXCLUSIVE keeps them from growing when text is inserted at their
            // edges.
            if (finalUserName == userName) {
                val start = fullText.indexOf(finalUserName!!)
                val end = start + finalUserName.length
                spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(hintColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (finalPartnerName == partnerName) {
                val start = fullText.indexOf(finalPartnerName!!)
                val end = start + finalPartnerName.length
                spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(hintColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = spannable
        } else {
            textView.text = normalizeName(spouseOneFirstName) + " & " + normalizeName(spouseTwoFirstName)
            textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            textView.paintFlags = textView.paintFlags or Paint.LINEAR_TEXT_FLAG
        }
    }

    /**
     * Mirrors setDateText: an empty venue gets the underlined accent-colored hint, and a venue
     * gets dark text with no underline.
     */
    @JvmStatic
    fun setVenueText(textView: TextView, venue: String?) {
        if (venue.isNullOrEmpty()) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_accent))
            textView.text = textView.context.resources.getString(R.string.hsc_profile_venue_hint)
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.dark_text_color))
            textView.text = venue
            textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            textView.paintFlags = textView.paintFlags or Paint.LINEAR_TEXT_FLAG
        }
    }

    /**
     * The text is always accent-colored. Without defaultUrl the hint is shown even when data is
     * set. With defaultUrl, data is preferred and defaultUrl fills in when data is empty.
     */
    @JvmStatic
    fun setWebsiteText(textView: TextView, data: String?, isVerified: Boolean?, defaultUrl: String?) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_accent))
        if (defaultUrl.isNullOrEmpty()) {
            textView.text = textView.context.resources.getString(R.string.hsc_profile_website_hint)
        } else {
            textView.text = if (data.isNullOrEmpty()) defaultUrl else data
        }
        // null counts as unverified. Verified removes the underline and all compound drawables (id
        // 0 means none). Otherwise the text is underlined and a drawable is placed at the left.
        if (isVerified == true) {
            textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            textView.paintFlags = textView.paintFlags or Paint.LINEAR_TEXT_FLAG
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tools_wedsite_hsc, 0, 0, 0)
        }
    }

    /**
     * Null stays null; otherwise the part before the first space.
     */
    fun normalizeName(name: String?): String? {
        // substringBefore returns the whole string when there is no space. "Mary Ann" gives
        // "Mary", "John" stays "John", and " Ann" gives an empty string.
        return name?.run { substringBefore(" ", this) }
    }

}
