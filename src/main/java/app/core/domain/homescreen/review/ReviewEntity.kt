/*
 * Review summary for the home screen, with a vendor rating range and legend text.
 */
package app.core.domain.homescreen.review

data class ReviewEntity(
    val resume: String,
    val reviewVendorMin: Int,
    val reviewVendorMax: Int,
    val title: String,
    val vendor: String,
    val image: String,
    val link: String,
    val legendTitle: String,
    val legend: String,
    val moreVendorsURL: String
)
