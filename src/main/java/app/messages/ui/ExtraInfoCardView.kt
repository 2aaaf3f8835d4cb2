/*
 * Rounded, raised card that shows an optional title, a message and a list of label and value rows
 * with bold labels. The binding is inflated into this card the first time it is used. Each time
 * the row list is assigned, every row view is built again.
 */
package app.messages.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import br.com.casamentos.launcher.R
import app.ui.util.setVisibleOrGone
import app.binding.MessageNeutralBinding
import com.google.android.material.card.MaterialCardView

class ExtraInfoCardView(
        context: Context,
        attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    private val binding by lazy {
        MessageNeutralBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Corner radius, elevation and equal padding on all four sides come from dimension resources,
     * so the look follows the app's bubble settings.
     */
    init {
        radius = context.resources.getDimension(R.dimen.message_bubble_corner_radius)
        cardElevation = context.resources.getDimension(R.dimen.message_bubble_user_elevation)

        val padding = context.resources.getDimensionPixelOffset(R.dimen.spacing_large)
        setContentPadding(padding, padding, padding, padding)
    }

    var title: String
        get() = binding.title.text.toString()
        set(value) {
            // An empty title is set to gone, so it takes no space in the card.
            binding.title.setVisibleOrGone(value.isNotEmpty())
            binding.title.text = value
        }

    var message: String
        get() = binding.message.text.toString()
        set(value) {
            binding.message.text = value
        }

    var extraInfo: List<ExtraInfo> = emptyList()
        set(value) {
            binding.extraInfo.run {
                // Clearing first makes each assignment replace the old rows instead of adding to
                // them.
                removeAllViews()

                value.forEach {
                    addView(
                            createExtraInfoView(it)
                    )
                }
            }

            field = value
        }

    private fun createExtraInfoView(extraInfo: ExtraInfo): TextView {
        // Wrapping the context applies the MessageBubbleText style to a TextView that is created
        // in code.
        return TextView(ContextThemeWrapper(context, R.style.MessageBubbleText)).apply {
            // For label "Date" and value "Sat" the text is "Date: Sat", and bold covers indices 0
            // to 5, which is "Date:".
            val fullText = extraInfo.label + ":"
            text = SpannableString("$fullText ${extraInfo.value}").apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, fullText.length, 0)
            }

            // Extra spacing is added below each row on top of the style's own padding, to separate
            // the stacked rows.
            setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom + context.resources.getDimensionPixelOffset(R.dimen.spacing_large)
            )
        }
    }

    class ExtraInfo(val label: String, val value: String)
}
