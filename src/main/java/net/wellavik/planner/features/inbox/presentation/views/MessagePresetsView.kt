/*
 * Two preset reply buttons. A tap on either hides this whole view and passes a fixed localized
 * message to the matching callback.
 */
package net.wellavik.planner.features.inbox.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.inbox.binding.MessagePresetsBinding
import app.client.modules.common.R
import app.ui.util.setSafeOnClickListener
import n.a.h.v.util.gone

class MessagePresetsView(
	context: Context,
	attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
	private val viewBinding by lazy {
		MessagePresetsBinding.inflate(LayoutInflater.from(context), this, true)
	}

	var onNotReadyYetClick: ((String) -> Unit)? = null
	var onNotInterestedClick : ((String) -> Unit)? = null

	init {
		viewBinding.notReady.setSafeOnClickListener {
			// Hides this view rather than the button, so both presets disappear until the host
			// shows the view again.
			gone()
			onNotReadyYetClick?.invoke(context.getString(R.string.inbox_input_preset_not_ready_message))
		}

		viewBinding.notInterested.setSafeOnClickListener {
			gone()
			onNotInterestedClick?.invoke(context.getString(R.string.inbox_input_preset_not_interested_message))
		}
	}
}
