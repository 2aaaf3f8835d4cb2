/*
 * Fills an accommodation banner row. The base holder binds the shared task fields first. Then,
 * only when the item's banner value is a Banner.Accommodation, its title, subtitle, zip code, stay
 * dates and button are copied onto the BannerAccommodationView with id banner.
 */
package app.checklist.task.holders

import android.view.View
import app.resourceids.AppLayouts
import app.di2.ViewIds
import app.util.ext.toDate
import checklist.tasks.adapter.TaskListAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter
import net.wellavik.planner.multi.checklist.presentation.commons.models.Banner
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import net.wellavik.planner.multi.checklist.presentation.views.BannerAccommodationView

class BannerAccommodationHolder(v: View?, adapter: FlexibleAdapter<*>?) : ChecklistTaskBaseHolder(v, adapter) {
    companion object {

        val layoutRes: Int = AppLayouts.item_checklist_child_banner_accommodation
    }

    override fun bind(item: TaskItem?, hideDate: Boolean) {
        super.bind(item, hideDate)

        (item?.banner?.value as? Banner.Accommodation)?.let { model ->
            itemView.findViewById<BannerAccommodationView>(ViewIds.banner).apply {
                title = model.title
                description = model.subtitle
                zipCode = model.zipCode
                checkIn = model.checkIn.toDate()
                checkOut = model.checkOut.toDate()
                buttonText = model.button.title
                buttonUrl = model.button.url
                // A tap forwards the URL only when the adapter is a TaskListAdapter; with any
                // other adapter it does nothing.
                buttonClicked = { url -> (mAdapter as? TaskListAdapter)?.onOpenUrl(url) }
            }
        }
    }
}
