/*
 * Base view holder for an expandable checklist section header. It shows a TaskGroup's title and
 * optional subtitle, and it turns an arrow to show whether the section is open. bind() must run
 * first because it stores the IExpandable that animateArrow() reads; until then the arrow is never
 * rotated. bind() sets the arrow to its resting angle with no animation, while
 * animateArrowIfVisible() plays a 300 ms turn only when TaskListAdapter.showSectionArrows() is
 * true. The group and toast holders add nothing but a layout id.
 */
package app.checklist.section

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.di2.ViewIds
import checklist.tasks.adapter.TaskListAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.viewholders.ExpandableViewHolder
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.TaskGroup

abstract class ChecklistSectionHolder(
    view: View?,
    adapter: FlexibleAdapter<*>?,
    createOptionalMenu: Boolean = TaskListAdapter.defaultCreateOptionalMenu(),
) : ExpandableViewHolder(
    view,
    adapter,
    createOptionalMenu,
) {
    private var expandable: IExpandable<*, *>? = null
    private val arrowView: ImageView? = view?.findViewById(ViewIds.ivSectionArrow)
    private val titleView: TextView? = view?.findViewById(ViewIds.tvSectionTitle)
    private val subtitleView: TextView? = view?.findViewById(ViewIds.tvSectionSubtitle)

    open fun bind(
        item: TaskGroup?,
        expandable: IExpandable<*, *>?,
    ) {
        this.expandable = expandable
        // The arrow keeps its space in the layout even when it is not shown
        arrowView?.visibility = if (TaskListAdapter.showSectionArrows()) View.VISIBLE else View.INVISIBLE
        titleView?.text = item?.title
        // The subtitle is shown only when it is non-null and non-empty; otherwise isGone hides it
        // so it takes no space, unlike the arrow. The let block ends in an assignment, so it
        // yields Unit and never null, which keeps the run branch from also firing.
        item?.subtitle?.takeIf { it.isNotEmpty() }?.let {
            subtitleView?.text = it
            subtitleView?.isVisible = true
        } ?: run {
            subtitleView?.isGone = true
        }
        // A zero duration snaps the arrow to the angle for the current state, so a reused holder
        // does not keep the previous item's rotation.
        animateArrow(0)
    }

    fun animateArrowIfVisible() {
        if (TaskListAdapter.showSectionArrows()) {
            animateArrow(300)
        }
    }

    fun animateArrow(duration: Int) {
        arrowView?.apply {
            // An expanded section turns from -90 to 0 degrees and a collapsed one from 0 to -90. A
            // null expandable leaves the rotation as it was.
            when (expandable?.isExpanded) {
                true -> {
                    ObjectAnimator.ofFloat(this, View.ROTATION, -90f, 0f)
                        .setDuration(duration.toLong())
                        .start()
                }

                false -> {
                    ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -90f)
                        .setDuration(duration.toLong())
                        .start()
                }

                null -> Unit
            }
        }
    }
}
