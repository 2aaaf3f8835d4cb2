/*
 * A message composer with a text field, an attach button and a send button that moves between an
 * idle state and a sending state. A send with non-blank text disables input, showing a spinner and
 * removing listeners, before onSendMessageClick runs. The host must call enableInput to restore it
 * and clearText to empty the field, since the view never clears text itself.
 */
package net.wellavik.planner.features.inbox.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.inbox.binding.MessageInputBinding
import app.ui.util.KeyboardUtils
import app.ui.util.setSafeOnClickListener
import n.a.h.v.util.gone
import n.a.h.v.util.visible

class MessageInputView(
	context: Context,
	attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

	private val viewBinding by lazy {
		MessageInputBinding.inflate(LayoutInflater.from(context), this, true)
	}

	var onSendMessageClick: ((String) -> Unit)? = null
	var onAttachFileClick: (() -> Unit)? = null

	init {
		enableInput()
	}

	fun enableInput() {
		viewBinding.sendMessageIcon.visible()
		viewBinding.sendMessageLoading.gone()
		setupAttachButton(viewBinding.attachFile)
		setupSendButton(viewBinding.sendMessage)
		editText.isEnabled = true
	}

	fun setupAttachButton(button: ImageView) =
		button.setSafeOnClickListener {
			dismissKeyboard(it)
			onAttachFileClick?.invoke()
		}

	fun setupSendButton(button: FrameLayout) =
		button.setSafeOnClickListener {
			// Whitespace-only text trims to empty, so nothing is sent and input stays enabled; "
			// hi " is sent as "hi".
			val message = text.trim()
			if (message.isNotEmpty()) {
				// Disabling comes before the callback, so a second tap cannot send the message
				// twice.
				disableInput()
				dismissKeyboard(it)
				onSendMessageClick?.invoke(message)
			}
		}

	private fun dismissKeyboard(view: View) {
		KeyboardUtils.hide(view.context, viewBinding.messageInput)
	}

	/**
	 * Exposes the EditText itself, so callers can change it directly.
	 */
	val editText
		get() = viewBinding.messageInput

	val text
		get() = viewBinding.messageInput.text.toString()

	fun setText(text: String?) = viewBinding.messageInput.setText(text)
	/**
	 * TextView treats null as empty text, so this empties the field.
	 */
	fun clearText() = setText(null)

	fun disableInput() {
		viewBinding.sendMessageIcon.gone()
		viewBinding.sendMessageLoading.visible()
		// The listeners are removed, not disabled, so the buttons stay inert until enableInput
		// attaches them again.
		viewBinding.attachFile.setOnClickListener(null)
		viewBinding.sendMessage.setOnClickListener(null)
		viewBinding.messageInput.isEnabled = false
	}
}
