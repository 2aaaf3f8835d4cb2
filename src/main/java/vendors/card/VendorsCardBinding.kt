/*
 * Binds the vendors card: the counts go into the card's progress bar, a hire-amount caption is
 * written, and then both count up from zero.
 */
package vendors.card


import app.styles.R
import android.animation.ValueAnimator
import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.widget.ProgressBar
import android.widget.TextView
import app.homescreen.vendorteam.VendorTeamEntity
import app.di2.ViewIds

fun VendorsCardViewHolder.bindHireAmount(vendorsMyhsc: Int, total: Int) {
    val resources = containerView.context?.resources ?: return
    // With nothing hired, the caption is a bold get-started prefix, a space, and then the
    // hire-amount string formatted with the count and total.
    if (vendorsMyhsc == 0) {
        val getStarted = resources.getString(R.string.hsc_get_started_prefix)
        val caption =
                getStarted + " " + String.format(resources.getString(R.string.hsc_vendor_hire_amount), vendorsMyhsc, total)
        val spannable = SpannableStringBuilder(caption)
        // The caption begins with the prefix, so this is 0 and the bold span covers the prefix
        // alone.
        val spannableStart = caption.indexOf(getStarted)
        spannable.setSpan(StyleSpan(BOLD),
                spannableStart,
                spannableStart + getStarted.length,
                SPAN_EXCLUSIVE_EXCLUSIVE)
        setStyledCaption(spannable)

    } else {
        setCaption(String.format(resources.getString(R.string.hsc_vendor_hire_amount), vendorsMyhsc, total))
    }
}

fun VendorsCardViewHolder.bindVendorsCard(data: VendorTeamEntity, viewAllTap: (() -> Unit)?) {
    viewAllAction = viewAllTap
    setViewAllText(data.ctlButtonTitle)
    // Max goes first because a ProgressBar clamps progress to its current max; 3 booked of 10
    // under an older max of 2 would read back as 2.
    progressMax = data.totalVendorCount
    progress = data.bookedVendorCount
    if (data.items.isNotEmpty()) {
        setVendors(data.items)
        notifyAdapterChanged()
    }
    bindHireAmount(progress, progressMax)
    animateProgress(progress, progressMax)
}

// Animates caption and progress bar from 0 up to the progress currently shown
fun VendorsCardViewHolder.animateProgress(progress: Int, maxValue: Int) {
    val context = containerView.context ?: return
    if (progress > 0) {
        // Counts from 0 up to the bar's own progress over 1000 ms, and each frame writes the
        // caption without styling.
        val animator = ValueAnimator.ofInt(0, this.progress)
        animator.duration = 1000L
        animator.addUpdateListener { animation ->
            containerView.findViewById<TextView?>(ViewIds.tv_caption)?.text =
                    context.getString(R.string.hsc_vendor_hire_amount, animation.animatedValue as Int, maxValue)
            containerView.findViewById<ProgressBar>(ViewIds.pb_vendors_progress).progress = animation.animatedValue as Int
        }
        animator.start()
    } else {
        // With nothing to animate, the styled zero caption is written again and the bar is
        // emptied.
        bindHireAmount(0, maxValue)
        containerView.findViewById<ProgressBar>(ViewIds.pb_vendors_progress).progress = 0
    }
}
