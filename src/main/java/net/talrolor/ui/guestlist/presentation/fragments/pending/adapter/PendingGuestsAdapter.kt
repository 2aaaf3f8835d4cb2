/*
 * Shows pending guests in a RecyclerView, where each row has the guest's name and email plus
 * reject and confirm icons. A tap tints the icon and bounce-scales it, and the matching callback
 * is called with the guest's id only when that animation ends. The adapter owns the mutable items
 * list, and removeGuest and replaceGuests send the matching RecyclerView notification with each
 * change so the rows stay in step with the list.
 */
package net.talrolor.ui.guestlist.presentation.fragments.pending.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.animateScaleUp
import app.ui.util.setSafeOnClickListener
import net.talrolor.ui.guestlist.R
import app.ui.binding2.PendingFormItemBinding
import net.wellavik.planner.multi.guestlist.presentation.commons.model.PendingGuest

internal class PendingGuestsAdapter(
    val items: MutableList<PendingGuest>,
    private val onRejectClicked: (Int) -> Unit,
    private val onConfirmClicked: (Int) -> Unit
) :
    RecyclerView.Adapter<PendingGuestsAdapter.ViewHolder>() {

    /**
     * Precondition: guestId must be in items, because indexOfFirst gives -1 when nothing matches
     * and removeAt(-1) throws. Only that one row is notified, so the rows below it move up in
     * place.
     */
    internal fun removeGuest(guestId: Int) {
        val guestPosition = items.indexOfFirst { it.id == guestId }
        items.removeAt(guestPosition)
        notifyItemRemoved(guestPosition)
    }

    /**
     * Copies the elements into the list the adapter owns, so later removals do not touch the
     * caller's list.
     */
    internal fun replaceGuests(items: List<PendingGuest>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            PendingFormItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    internal inner class ViewHolder(private var viewBinding: PendingFormItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private fun animateIconTint(
            view: ImageView,
            scale: Float = 1.2f,
            @ColorRes colorRes: Int,
            duration: Long = 500,
            guestId: Int,
            onAnimationEnd: ((Int) -> Unit)?
        ) {
            // SRC_IN keeps the icon's shape from its alpha and fills it entirely with the given
            // color.
            view.setColorFilter(
                ContextCompat.getColor(view.context, colorRes),
                PorterDuff.Mode.SRC_IN
            )
            view.animateScaleUp(scale, duration, BounceInterpolator())
                .addListener(object : AnimatorListenerAdapter() {
                    // The callback runs at animation end, so with the 500 ms default the reject or
                    // confirm action fires about half a second after the tap. A null callback, as
                    // tintIcon passes, does nothing here.
                    override fun onAnimationEnd(animation: Animator?) {
                        onAnimationEnd?.invoke(guestId)
                    }
                })
        }

        /**
         * Rows are recycled, so bind calls this to put back the neutral border color that an
         * earlier tap may have left. Scale 1, zero duration and no callback make it a plain visual
         * reset that triggers no action.
         */
        private fun tintIcon(view: ImageView) {
            animateIconTint(
                view,
                scale = 1f,
                colorRes = R.color.color_border,
                guestId = 0,
                duration = 0L,
                onAnimationEnd = null
            )
        }

        fun bind(item: PendingGuest) {
            viewBinding.tvGuestName.text = item.fullName
            viewBinding.tvGuestEmail.text = item.email
            tintIcon(viewBinding.rejectIcon)
            // The lambda captures this item, so the id passed on is the one bound to the row when
            // bind ran.
            viewBinding.rejectIcon.setSafeOnClickListener {
                animateIconTint(
                    viewBinding.rejectIcon,
                    colorRes = R.color.checklist_task_overdue_text_color,
                    guestId = item.id,
                    onAnimationEnd = onRejectClicked
                )
            }
            tintIcon(viewBinding.confirmIcon)
            viewBinding.confirmIcon.setSafeOnClickListener {
                animateIconTint(
                    viewBinding.confirmIcon,
                    colorRes = R.color.color_accent,
                    guestId = item.id,
                    onAnimationEnd = onConfirmClicked
                )
            }
        }

    }
}
