package app.checklist.format

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

/**
 * Bolds the first occurrence of [firstCount] and the last occurrence of [secondCount]
 * in a counter text such as "X of Y tasks done".
 */
fun String.formatHeaderCounter(firstCount: Int, secondCount: Int): SpannableString =
    SpannableString(this).apply {
        // First occurrence, so in "3 of 13 tasks done" with counts 3 and 13 the 3 at index 0 is
        // bolded, not the 3 inside 13.
        val firstCountIndex = indexOf(firstCount.toString())

        if (firstCountIndex >= 0) {
            setSpan(
                StyleSpan(Typeface.BOLD),
                firstCountIndex,
                firstCountIndex + firstCount.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Last occurrence, so when both counts are equal, as in "5 of 5", the second span falls on
        // the later "5". A count absent from the text gets no span.
        val secondCountIndex = lastIndexOf(secondCount.toString())

        if (secondCountIndex >= 0) {
            setSpan(
                StyleSpan(Typeface.BOLD),
                secondCountIndex,
                secondCountIndex + secondCount.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
