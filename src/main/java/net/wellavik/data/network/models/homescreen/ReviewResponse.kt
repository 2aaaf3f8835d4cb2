/*
 * Holds nullable review display fields plus a nested ReviewResume summary; any absent value stays
 * null.
 */
package net.wellavik.data.network.models.homescreen

data class ReviewResponse(
    val resume: ReviewResume?,
    val title: String?,
    val vendor: String?,
    val image: String?,
    val link: String?,
    val legendTitle: String?,
    val legend: String?,
    val moreVendorsURL: String?
)
