/*
 * Treats a Long as an epoch timestamp in a given unit, seconds by default; for example, 90 becomes
 * a Date at 90000 milliseconds.
 */
package app.util.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long.toDate(unit: TimeUnit = TimeUnit.SECONDS): Date {
    return Date(unit.toMillis(this))
}

fun Long.formatTime(format: String, locale: Locale = Locale.getDefault(), unit: TimeUnit = TimeUnit.SECONDS): String {

    val dateFormat = SimpleDateFormat(format, locale)
    return dateFormat.format(Date(unit.toMillis(this)))
}
