/*
 * Fills a generic banner row. After the base holder binds the task fields, a Banner.Generic value
 * has its title, subtitle, image URLs and button copied onto the BannerGenericView with id banner.
 * Any other banner kind is left unbound.
 */
package app.checklist.task.holders

import android.view.View
import app.resourceids.AppLayouts
import app.di2.ViewIds
import checklist.tasks.adapter.TaskListAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter
import net.wellavik.planner.multi.checklist.presentation.commons.models.Banner
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import net.wellavik.planner.ui.views.banners.BannerGenericView

class BannerGenericHolder(v: View?, adapter: FlexibleAdapter<*>?) : ChecklistTaskBaseHolder(v, adapter) {

    companion object {
        val layoutRes: Int = AppLayouts.item_checklist_child_banner_generic
    }

    override fun bind(item: TaskItem?, hideDate: Boolean) {
        super.bind(item, hideDate)

        (item?.banner?.value as? Banner.Generic)?.let { model ->
            (itemView.findViewById<BannerGenericView>(ViewIds.banner)).apply {
                title = model.title
                description = model.subtitle
                imageUrl = model.image.url
                descriptionImageUrl = model.subtitleImage
                buttonText = model.button.title
                buttonUrl = model.button.url
                // The URL passed back by the view goes to TaskListAdapter.onOpenUrl, and only when
                // the adapter has that type.
                setBannerClicked { url -> (mAdapter as? TaskListAdapter)?.onOpenUrl(url) }
            }
        }
    }

}
