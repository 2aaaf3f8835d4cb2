/*
 * Converts ReviewData into a ReviewEntity, replacing missing strings with empty ones and missing
 * resume values with zero.
 */
package app.core.domain.homescreen.review

import net.wellavik.data.network.models.homescreen.ReviewData

val ReviewData.toEntity: ReviewEntity
    get() {
        val title = this.response?.title.orEmpty()
        val resume = this.response?.resume?.label.orEmpty()
        val reviewVendorMin = this.response?.resume?.value1 ?: 0
        val reviewVendorMax = this.response?.resume?.value2 ?: 0
        val vendor = this.response?.vendor.orEmpty()
        val image = this.response?.image.orEmpty()
        val link = this.response?.link.orEmpty()
        val legendTitle = this.response?.legendTitle.orEmpty()
        val legend = this.response?.legend.orEmpty()
        val moreVendorsUrl = this.response?.moreVendorsURL.orEmpty()

        // Arguments are positional and follow ReviewEntity's declaration order, with resume first
        // and title fourth. Reordering that class's fields would silently swap values.
        return ReviewEntity(
            resume, reviewVendorMin, reviewVendorMax, title, vendor,
            image, link, legendTitle, legend, moreVendorsUrl
        )
    }
