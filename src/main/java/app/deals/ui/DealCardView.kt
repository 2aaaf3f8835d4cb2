/*
 * Card showing a deal's image, title, description and footer, with a check mark and a tappable
 * action area. Most properties write straight through to the inflated binding and read back from
 * it. The checked flag drives both the check view and the footer's colour and text, so assign
 * footerText after checked if custom footer text must survive.
 */
package app.deals.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import br.com.casamentos.launcher.R
import app.binding.DealCardBinding
import app.ui.util.ImageLoader
import net.wellavik.planner.ui.views.check.CheckView

class DealCardView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = DealCardBinding.inflate(LayoutInflater.from(context), this, true)

    var onActionClick: (() -> Unit)? = null
        set(value) {
            field = value
            // The listener wraps the lambda passed in, so assigning null leaves a listener that
            // does nothing instead of removing it.
            binding.vDealAction.setOnClickListener { value?.invoke() }
        }

    var imageUrl: String? = null
        set(value) {
            field = value
            ImageLoader.loadImage(binding.ivDealImage, value)
        }

    var checked: Boolean = false
        set(value) {
            // Only a real change touches the views, so the starting false value never applies the
            // unchecked style until checked goes true and then back to false.
            if (field != value) {
                binding.cvDealCheck.setChecked(value)
                applyCheckedStyle(value)
            }
            field = value
        }

    var description: String?
        get() = binding.tvDealDescription.text.toString()
        set(value) {
            binding.tvDealDescription.text = value
        }

    var footerText: String?
        get() = binding.tvDealFooter.text.toString()
        set(value) {
            binding.tvDealFooter.text = value
        }

    var title: String?
        get() = binding.tvDealTitle.text.toString()
        set(value) {
            binding.tvDealTitle.text = value
        }

    fun applyCheckedStyle(checked: Boolean) {
        // Checked gives the dark text colour and the check-mark title, and unchecked gives the
        // accent colour and the button label.
        val color = if (checked) R.color.dark_text_color else R.color.color_accent
        binding.tvDealFooter.setTextColor(ContextCompat.getColor(context, color))
        val text = if (checked) R.string.hsc_deals_checkmark_title else R.string.hsc_deals_button
        binding.tvDealFooter.text = context.getString(text)
    }
}
