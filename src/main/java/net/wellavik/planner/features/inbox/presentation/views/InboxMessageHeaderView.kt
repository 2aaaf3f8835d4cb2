/*
 * Renders an inbox header with a message counter and a new-message action made of a text and an
 * icon. Setting actionState calls one of three methods that show, grey out or remove the action
 * and attach or drop its click listener. The callback is read only when a click happens, so it can
 * be assigned at any time.
 */
package net.wellavik.planner.features.inbox.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravatec.android.lib.android.extensions.color
import com.bravatec.android.lib.android.extensions.gone
import com.bravatec.android.lib.android.extensions.setSafeOnClickListener
import com.bravatec.android.lib.android.extensions.textColor
import com.bravatec.android.lib.android.extensions.visible
import com.bravatec.android.lib.android.extensions.visibleOrInvisible
import inboxbinding.InboxMessageHeaderViewBinding
import inboxresources.ColorResources
import inboxresources.PluralResources

class InboxMessageHeaderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    enum class ActionState {
        ENABLED,
        DISABLED,
        HIDDEN
    }

    /**
     * Inflated with attach set to true, so the layout's children become children of this view.
     */
    private val viewBinding = InboxMessageHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The initial ENABLED value does not run the setter; the init block installs the listener, and
     * the colours stay as the layout defines them.
     */
    var actionState: ActionState = ActionState.ENABLED
        set(value) {
            field = value
            when (value) {
                ActionState.ENABLED -> enableAction()
                ActionState.DISABLED -> disableAction()
                ActionState.HIDDEN -> hideAction()
            }
        }

    var numMessages: Int = 0
        set(value) {
            field = value
            // The field keeps the raw value, but the text uses the clamped one: -3 shows the zero
            // form and hides the counter, while 5 shows the plural form for five.
            val numMessagesFixed = value.coerceAtLeast(0)
            viewBinding.tvMessagesCounter.text =
                context.resources.getQuantityString(PluralResources.messagesCount, numMessagesFixed, numMessagesFixed)
            // Invisible rather than gone, so the counter keeps its space when it is empty.
            viewBinding.tvMessagesCounter.visibleOrInvisible(numMessagesFixed > 0)
        }

    var onNewMessageClick: (() -> Unit)? = null

    init {
        viewBinding.tvNewMessage.setSafeOnClickListener {
            onNewMessageClick?.invoke()
        }
    }

    fun disableAction() {
        viewBinding.tvNewMessage.apply {
            visible()
            // With the listener removed, taps do nothing while the greyed text stays on screen.
            setOnClickListener(null)
            textColor(ColorResources.disabled)
        }
        viewBinding.ivNewMessage.apply {
            visible()
            setColorFilter(context.color(ColorResources.disabled))
        }
    }

    fun enableAction() {
        viewBinding.tvNewMessage.apply {
            visible()
            setSafeOnClickListener {
                onNewMessageClick?.invoke()
            }
            textColor(ColorResources.enabled)
        }
        viewBinding.ivNewMessage.apply {
            visible()
            setColorFilter(context.color(ColorResources.enabled))
        }
    }

    fun hideAction() {
        viewBinding.tvNewMessage.apply {
            gone()
            setOnClickListener(null)
        }
        viewBinding.ivNewMessage.gone()
    }
}
