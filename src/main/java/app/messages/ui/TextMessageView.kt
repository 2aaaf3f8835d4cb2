/*
 * Chat bubble for a text message, with an avatar, an online dot, the message text with links, and
 * a footer holding the time and a seen mark. setUserSender switches the bubble, text and footer
 * colours, and the elevation, between the user's own style and the other party's. init applies the
 * other party's style and so inflates the lazy binding. The online dot shows only when userOnline
 * is true and the avatar image is visible, and both setters check this again.
 */
package app.messages.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import br.com.casamentos.launcher.R
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import app.binding.MessageBubbleBinding
import app.ui.util.ImageLoader
import app.ui.util.TextViewUtils
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class TextMessageView(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding by lazy {
        MessageBubbleBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // Touches the binding, so inflation happens as soon as the view is built.
        setUserSender(false)
    }

    fun setUserSender(isUserSender: Boolean) {
        binding.run {
            bubble.run {
                // Colours and dimensions come from the bubble's own themed context.
                val context = bubble.context
                setCardBackgroundColor(
                        ContextCompat.getColor(
                                context,
                                if (isUserSender) {
                                    R.color.message_bubble_user_color
                                } else {
                                    R.color.white
                                }
                        )
                )

                // The user's bubbles sit flat, and the other party's get the bubble elevation.
                elevation = if (isUserSender) {
                    0F
                } else {
                    context.resources.getDimension(R.dimen.message_bubble_user_elevation)
                }
            }

            message.setTextColor(
                    ContextCompat.getColor(
                            context,
                            if (isUserSender) {
                                R.color.white
                            } else {
                                R.color.dark_text_color
                            }
                    )
            )

            // The timestamp text and the seen icon share one colour.
            val footerTextColor = ContextCompat.getColor(
                    context,
                    if (isUserSender) {
                        R.color.white
                    } else {
                        R.color.color_grey7
                    }
            )
            footer.run {
                timestamp.setTextColor(footerTextColor)
                seen.setColorFilter(footerTextColor)
            }
        }
    }

    /**
     * Read only when message is assigned, so assign it first or links in the text will not get
     * this handler.
     */
    var onMessageUrlClick: ((url: String) -> Unit)? = null

    var message: String
        get() = binding.message.text.toString()
        set(value) {
            // The current URL handler is handed over together with the text, which is laid out
            // with its links.
            TextViewUtils.setTextWithLinks(binding.message, value,
                    onMessageUrlClick = onMessageUrlClick)
        }

    var userAvatarUrl: String? = null
        set(url) {
            // Null and "" both mean no avatar: the image goes invisible but keeps its space.
            val hasUrl = !url.isNullOrEmpty()

            binding.avatar.image.setVisibleOrInvisible(hasUrl)

            ImageLoader.loadImage(binding.avatar.image, url.takeIf { hasUrl })

            // Show online view only when there is an actual avatar
            binding.avatar.online.setVisibleOrGone(userOnline && hasUrl)

            field = url
        }

    var userOnline: Boolean = false
        set(value) {
            // Depends on the visibility that userAvatarUrl set, so the dot stays hidden until an
            // avatar is shown.
            binding.avatar.online.setVisibleOrGone(value && binding.avatar.image.isVisible)
            field = value
        }

    var hasBeenSeen: Boolean
        get() = binding.footer.seen.isVisible
        set(value) {
            binding.footer.seen.setVisibleOrGone(value)
        }

    var timestamp: Date? = null
        set(value) {
            binding.run {
                footer.timestamp.run {
                    // A null time hides the label without clearing its text.
                    setVisibleOrGone(value != null)

                    value?.let {
                        // Short time format in the device locale, for example "14:05".
                        text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(it)
                    }
                }
            }

            field = value
        }
}
