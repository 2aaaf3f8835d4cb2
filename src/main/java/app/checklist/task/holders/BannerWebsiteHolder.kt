/*
 * Fills a website banner row. After the base holder binds the task fields, a Banner.Website value
 * has its title, image URL and button copied onto the BannerWebsiteView with id banner. Other
 * banner kinds leave the view untouched.
 */
package app.checklist.task.holders

import android.view.View
import app.resourceids.AppLayouts
import app.di2.ViewIds
import checklist.tasks.adapter.TaskListAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter
import net.wellavik.planner.multi.checklist.presentation.commons.models.Banner
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import net.wellavik.planner.multi.checklist.presentation.views.BannerWebsiteView

 class BannerWebsiteHolder(v: View?, adapter: FlexibleAdapter<*>?) : ChecklistTaskBaseHolder(v, adapter) {
    companion object {
        val layoutRes: Int = AppLayouts.item_checklist_child_banner_website
    }

    override fun bind(item: TaskItem?, hideDate: Boolean) {
        super.bind(item, hideDate)

        (item?.banner?.value as? Banner.Website)?.let { model ->
            (itemView.findViewById<BannerWebsiteView>(ViewIds.banner)).apply {
                title = model.title
                imageUrl = model.imageUrl
                buttonText = model.button.title
                buttonUrl = model.button.url
                // Clicks reach onOpenUrl only through a TaskListAdapter; with any other adapter
                // they are dropped.
                bannerClicked = { url -> (mAdapter as? TaskListAdapter)?.onOpenUrl(url) }
            }
        }
    }
}
