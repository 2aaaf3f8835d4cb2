/*
 * Binds a group section header made of a title with the guest count, an edit pencil, and an arrow
 * that rotates to show expansion. bindGroup must store the item before the arrow is used, because
 * rotateArrow and bindExpandArrow read the expansion state and the guest list from that item. Taps
 * on the pencil report the group and its size to a GuestListAdapter.
 */
package app.guestlist.map.gueststatus.secondary

import eu.davidea.flexibleadapter.FlexibleAdapter

import android.animation.ObjectAnimator
import android.view.View
import app.guestlist.R
import app.ui.binding2.SectionHeaderBinding
import app.guestlist.adapter.GuestListAdapter
import app.guestlist.items.GuestGroupItem
import app.guestlist.adapter.GuestListAdapter.GuestItemBase
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisibleOrInvisible
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestListGroup
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.GuestStatus

class GuestGroupViewHolder(
        val binding: SectionHeaderBinding,
        presenter: FlexibleAdapter<*>,
        expandable: Boolean
) : BaseSectionViewHolder(binding.rootLayout, presenter, expandable) {

    // Expanded groups turn the arrow to 0 degrees, collapsed ones to -90 degrees
    fun rotateArrow() {
        // Nothing animates while the item is unset.
        item?.isExpanded?.let { expanded ->
            val animator = when {
                // Each animation starts from the opposite angle, so the arrow first jumps there
                // and then turns over 300 ms.
                expanded -> ObjectAnimator.ofFloat(binding.arrowIcon, View.ROTATION, -90f, 0f)
                else -> ObjectAnimator.ofFloat(binding.arrowIcon, View.ROTATION, 0f, -90f)
            }
            animator.setDuration(300).start()
        }

    }

    fun bindGroup(group: GuestListGroup?, groupSize: Int, guestItem: GuestItemBase?) {
        item = guestItem

        // Unassigned groups get a fixed title and status groups get a title chosen by their
        // status. All other groups use their own name.
        val title = when (group?.id) {
            GuestListGroup.unassignedId -> binding.titleText.context.getString(R.string.guest_list_unassigned_group)
            else -> when (group) {
                is GuestStatus -> binding.titleText.context.getString(when (group.status) {
                    Guest.Status.PENDING -> R.string.guest_list_section_invite_to_attendance_pending
                    Guest.Status.ATTENDING -> R.string.guest_list_section_invite_to_attendance_attending
                    Guest.Status.DECLINED -> R.string.guest_list_section_invite_to_attendance_declined
                    else -> -1
                })
                else -> group?.name
            }
        }

        // For example, a group named Family with 4 guests shows "Family (4)".
        binding.titleText.text = "$title ($groupSize)"
        // The pencil shows only for editable groups, and only when the adapter is a
        // GuestListAdapter that is not in selection mode. Otherwise the pencil is invisible but
        // keeps its space.
        binding.pencilIcon.setVisibleOrInvisible(group?.canEdit() == true && (mAdapter as? GuestListAdapter)?.selectionMode == false)
        binding.pencilIcon.setSafeOnClickListener {
            group?.let {
                (mAdapter as? GuestListAdapter)?.fireGroupClicked(it, groupSize)
            }
        }
    }

    /**
     * The arrow turns only when the item is a GuestGroupItem holding at least one guest.
     */
    fun bindExpandArrow() {
        (item as? GuestGroupItem)?.guests?.let { if (it.isNotEmpty()) rotateArrow()
        }
    }

    companion object {
        val layoutId = R.layout.view_holder_guest_list_group
    }
}
