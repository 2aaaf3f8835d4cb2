package net.wellavik.launcher.presentation.homescreen.model.main


import app.styles.R
import android.content.Context

import java.util.Locale

import app.styles.StringResources

import net.wellavik.data.base.TrackingInfo
import net.wellavik.domain.homescreen.main.model.WebsiteEntity
import net.wellavik.launcher.presentation.homescreen.model.alert.Alert
import net.wellavik.launcher.presentation.homescreen.model.avatar.Avatar
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuGroup
import net.wellavik.launcher.presentation.homescreen.model.offer.SpecialOffer
import net.wellavik.launcher.presentation.homescreen.model.pendingmessage.PendingMessage

import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * Every field takes part in the generated equals, hashCode and copy. A null weddingDate makes
 * daysToWedding and prettyDate return an empty string.
 */
data class Main(
	val isLogged: Boolean,
	val name: String,
	val profileUrl: String,
	val avatar: Avatar?,
	val userRole: String,
	val numMessages: Int,
	val urlMessages: String,
	val title: String,
	val weddingDate: LocalDateTime?,
	val backgroundPhoto: String?,
	val avatarOwner: Avatar?,
	val avatarPartner: Avatar?,
	val venueName: String?,
	val website: WebsiteEntity?,
	val menu: List<MenuGroup>?,
	val sections: List<String>,
	val deals: SpecialOffer?,
	val alerts: List<Alert>?,
	val pendingMessages: PendingMessage?,
	val trackingInfo: TrackingInfo?,
	val hasToShowInitPlanner: Boolean,
) {
	/**
	 * Returns the days to the wedding date.
	 *
	 * @param context The context from which the resources will be retrieved.
	 *
	 * @return The days left to the wedding, the days since it with a suffix,
	 *         a message on the wedding day itself, or an empty string
	 *         if there is no wedding date.
	 */
	fun daysToWedding(context: Context): String =
		weddingDate
			?.let { weddingDate: LocalDateTime ->
				val now = LocalDateTime.now(Clock.systemDefaultZone())

				// The wedding-day check runs first, so the day itself gets its own message instead
				// of a count from either branch below.
				if (weddingDate.isWeddingDay(now)) {
					context.resources.getString(R.string.hsc_today_big_day)
				} else if (weddingDate.isBefore(now)) {
					// Results under 1 are raised to 1, so this branch never shows zero. For
					// example, a result of 0 displays "1" with the singular form.
					val numberFormatted: Int =
						if (ChronoUnit.DAYS.between(weddingDate, now) < 1) {
							1
						} else {
							ChronoUnit.DAYS.between(weddingDate, now).toInt()
						}
					// The same number picks the plural form and fills its placeholder.
					val days = context.resources.getQuantityString(StringResources.hsc_days, numberFormatted, numberFormatted)

					"$numberFormatted $days ${context.resources.getString(R.string.hsc_toolbar_married_suffix)}"
				} else {
					// Same floor of 1 as above, with the arguments swapped for days still to come.
					val numberFormatted: Int =
						if (ChronoUnit.DAYS.between(now, weddingDate) < 1) {
							1
						} else {
							ChronoUnit.DAYS.between(now, weddingDate).toInt()
						}
					val days = context.resources.getQuantityString(StringResources.hsc_days, numberFormatted, numberFormatted)

					"$numberFormatted $days"
				}
			} ?: ""

	/**
	 * Returns the pretty date of the wedding.
	 *
	 * @param context The context from which the resources will be retrieved.
	 * @return The wedding date information as a string, or an empty string
	 */
	fun prettyDate(context: Context): String =
		weddingDate?.format(
			DateTimeFormatter.ofPattern(
				"MMMM dd, yyyy",
				Locale(
					context.resources.getString(R.string.locale_language),
					context.resources.getString(R.string.locale_country)
				)
			)
		)?.capitalize() ?: ""

	/**
	 * Only these three fields are compared, so values that differ in anything else still count as
	 * the wedding day.
	 */
	private fun LocalDateTime.isWeddingDay(other: LocalDateTime) =
		year == other.year &&
		monthValue == other.monthValue &&
		dayOfMonth == other.dayOfMonth
}
