package app.util.ext

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * format is passed to DateFormat.getDateInstance, so it must be one of the DateFormat style
 * constants such as SHORT or LONG.
 */
fun Date.toString(format: Int, locale: Locale = Locale.getDefault()): String {
    val dateFormat = DateFormat.getDateInstance(format, locale)
    return dateFormat.format(this)
}

fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
    // A new formatter per call, because SimpleDateFormat is not thread-safe to share.
    val dateFormat = SimpleDateFormat(format, locale)
    return dateFormat.format(this)
}

fun Date.formatDateWithPattern(pattern: String, locale: Locale = Locale.getDefault()): String = toString(pattern, locale)

/**
 * Null when the text does not match the pattern.
 */
fun String.parseDateWithPattern(pattern: String, locale: Locale = Locale.getDefault()): Date? =
    try {
        SimpleDateFormat(pattern, locale).parse(this)
    } catch (e: java.text.ParseException) {
        null
    }

/**
 * A day as the API writes it (yyyy-MM-dd), null when the text is not one.
 */
fun String.toDate(): Date? = parseDateWithPattern("yyyy-MM-dd")
