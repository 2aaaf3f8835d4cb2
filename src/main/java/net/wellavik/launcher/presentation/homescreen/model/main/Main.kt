package net.wellavik.launcher.presentation.homescreen.model.main

import android.content.Context

import java.util.Locale

import k.d0.i

import app.styles.StringIds
import app.styles.StringResources

import net.wellavik.data.base.TrackingInfo
import net.wellavik.domain.homescreen.main.model.WebsiteEntity
import net.wellavik.launcher.presentation.homescreen.model.alert.Alert
import net.wellavik.launcher.presentation.homescreen.model.avatar.Avatar
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuGroup
import net.wellavik.launcher.presentation.homescreen.model.offer.SpecialOffer
import net.wellavik.launcher.presentation.homescreen.model.pendingmessage.PendingMessage

import r.h.a.a
import r.h.a.g_2
import r.h.a.x.b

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
	val weddingDate: g_2?,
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
			?.let { weddingDate: g_2 ->
				val now = g_2.l0(a.d())

				// The wedding-day check runs first, so the day itself gets its own message instead
				// of a count from either branch below.
				if (weddingDate.isWeddingDay(now)) {
					context.resources.getString(StringIds.hsc_today_big_day)
				} else if (weddingDate.E(now)) {
					// Results under 1 are raised to 1, so this branch never shows zero. For
					// example, a result of 0 displays "1" with the singular form.
					val numberFormatted: Int =
						if (b.DAYS.f(weddingDate, now) < 1) {
							1
						} else {
							b.DAYS.f(weddingDate, now).toInt()
						}
					// The same number picks the plural form and fills its placeholder.
					val days = context.resources.getQuantityString(StringResources.hsc_days, numberFormatted, numberFormatted)

					"$numberFormatted $days ${context.resources.getString(StringIds.hsc_toolbar_married_suffix)}"
				} else {
					// Same floor of 1 as above, with the arguments swapped for days still to come.
					val numberFormatted: Int =
						if (b.DAYS.f(now, weddingDate) < 1) {
							1
						} else {
							b.DAYS.f(now, weddingDate).toInt()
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
		weddingDate?.w(
			r.h.a.v.a.h(
				"MMMM dd, yyyy",
				Locale(
					context.resources.getString(StringIds.locale_language),
					context.resources.getString(StringIds.locale_country)
				)
			)
		)?.i() ?: ""

	/**
	 * Only these three fields are compared, so values that differ in anything else still count as
	 * the wedding day.
	 */
	private fun g_2.isWeddingDay(other: g_2) =
		i0() == other.i0() &&
		e0() == other.e0() &&
		d0() == other.d0()
}
