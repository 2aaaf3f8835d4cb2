package net.wellavik.planner.features.inbox.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.inbox.binding.VendorNotActiveBinding

/**
 * The notice shown instead of the message input when the vendor no longer takes messages.
 */
class VendorNotActiveView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = VendorNotActiveBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }
}
