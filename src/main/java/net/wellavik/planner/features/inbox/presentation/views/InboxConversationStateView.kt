/*
 * A view that shows either two choice buttons (mark as booked, not a good fit) or one summary row
 * for a chosen state, switched by markAsBooked. Clicks only call the nullable callbacks, and the
 * view never sets markAsBooked itself, so the host must assign it to change what is shown.
 */
package net.wellavik.planner.features.inbox.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.inbox.binding.ConversationStateBinding
import app.client.modules.messaging.inbox.R
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisibleOrGone

class InboxConversationStateView (context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
    /**
     * Inflates and attaches the layout on first access, which happens during construction through
     * the init block.
     */
    private val binding: ConversationStateBinding by lazy {
        ConversationStateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var onMarkAsBookedClick: (() -> Unit)? = null
    var onNotAGoodFitClick : (() -> Unit)? = null
    var onOptionClicked: (() -> Unit)? = null

    init {
        bindSelectionListeners()
    }

    fun bindSelectionListeners() {
        binding.selectedState.root.setSafeOnClickListener { onOptionClicked?.invoke() }
        binding.notSelectedState.markAsBooked.setSafeOnClickListener { onMarkAsBookedClick?.invoke() }
        binding.notSelectedState.notAGoodFit.setSafeOnClickListener { onNotAGoodFitClick?.invoke() }
    }

    /**
     * null shows the choice buttons, true shows the booked text with a check icon, and false shows
     * the discarded text with a delete icon. The initial null does not run this setter, so both
     * layouts keep their XML visibility until the first assignment.
     */
    var markAsBooked: Boolean? = null
        set(markAsBooked) {
            field = markAsBooked
            when (markAsBooked) {
                true -> {
                    binding.selectedState.state.text = context.getString(R.string.inbox_booked)
                    binding.selectedState.stateIcon.setImageResource(R.drawable.ic_checkbox_round_checked_accent)
                }
                false -> {
                    binding.selectedState.state.text = context.getString(R.string.inbox_discarted)
                    binding.selectedState.stateIcon.setImageResource(R.drawable.ic_circle_delete_filled)
                }
                null -> Unit
            }.also {
                // After each assignment exactly one of the two roots is visible.
                binding.notSelectedState.root.setVisibleOrGone(markAsBooked == null)
                binding.selectedState.root.setVisibleOrGone(markAsBooked != null)
            }
        }
}
