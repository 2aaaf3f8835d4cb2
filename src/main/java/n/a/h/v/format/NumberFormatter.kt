/*
 * Formats a double with the locale's grouping separator and no decimals. For example, 1234567.8
 * becomes 1,234,568 in US English.
 */
@file:JvmName("NumberFormatter")

package n.a.h.v.format

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun formatWholeNumber(d: Double, locale: Locale): String {
    val decimalFormat = NumberFormat.getInstance(locale) as DecimalFormat
    decimalFormat.applyPattern("#,###")
    return decimalFormat.format(d)
}
