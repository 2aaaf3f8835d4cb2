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
