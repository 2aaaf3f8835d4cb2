/*
 * Presents one review card. The setters fill the title, vendor, legend and image, hide each legend
 * view when its text is null or empty, and attach rating and button listeners that forward to the
 * given callbacks. The resume line is built by formatResume, which fills the score and maximum
 * into a format string, then colours and bolds the score where it first appears. State changes go
 * straight to the view animator, and views are looked up by id on every access rather than held.
 */
package app.homescreen.cards.review.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RatingBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.ui.base.ViewState
import app.ui.util.loadUrl
import kotlinx.android.extensions.LayoutContainer
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class ReviewCardViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    private val view_animator get() = containerView.findViewById<BetterViewAnimator>(R.id.view_animator)
    private val error get() = containerView.findViewById<StateCardErrorLayout>(R.id.error)
    private val btn_default get() = containerView.findViewById<Button>(R.id.btn_default)
    private val image get() = containerView.findViewById<ImageView>(R.id.image)
    private val ratingBar get() = containerView.findViewById<RatingBar>(R.id.ratingBar)
    private val text_title get() = containerView.findViewById<TextView>(R.id.text_title)
    private val text_vendor get() = containerView.findViewById<TextView>(R.id.text_vendor)
    private val text_legend get() = containerView.findViewById<TextView>(R.id.text_legend)
    private val text_legendTitle get() = containerView.findViewById<TextView>(R.id.text_legendTitle)
    private val text_resume get() = containerView.findViewById<TextView>(R.id.text_resume)

    var imageUrl: String? = null
    var state: ViewState = ViewState.Loading
        set(value) {
            field = value
            view_animator.state = value
        }

    fun setResumeText(resumeText: String, score: Int?, maxScore: Int?) {
        text_resume?.run {
            text = formatResume(
                resumeText,
                score,
                maxScore,
                ContextCompat.getColor(text_resume.context, R.color.color_accent)
            )
        }
    }

    fun setErrorAction(errorAction: (() -> Unit)?) {
        error.action = errorAction
    }

    fun setImage(url: String?) {
        imageUrl = url
        url?.run {
            image.loadUrl(url)
        }
    }

    fun setLegendText(legendText: String?) {
        text_legend.run {
            text = legendText
            // GONE rather than INVISIBLE, so an empty legend takes no layout space.
            visibility = if (legendText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setLegendTitleText(legendTitleText: String?) {
        text_legendTitle.run {
            text = legendTitleText
            visibility = if (legendTitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setButtonClickAction(buttonAction: (() -> Unit)?) {
        // Replaces any earlier listener, so rebinding a recycled holder drops the previous
        // callback.
        btn_default.setOnClickListener { buttonAction?.invoke() }
    }

    fun setRatingChangeListener(onRated: ((Int) -> Unit)?) {
        // Fractional ratings are truncated toward zero, so 3.5 stars reaches onRated as 3.
        ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ -> onRated?.invoke(rating.toInt()) }
    }

    fun setTitleText(titleText: String?) {
        text_title.run {
            text = titleText
        }
    }

    fun setVendorText(vendorText: String?) {
        text_vendor.run {
            text = vendorText
        }
    }

    companion object {
        fun formatResume(
            resume: String,
            score: Int?,
            maxScore: Int?,
            @ColorInt color: Int
        ): SpannableString {
            // The format string takes score first, then maxScore: "%d of %d" with 4 and 5 gives "4
            // of 5".
            val str = String.format(resume, score, maxScore)
            return SpannableString(str).apply {
                // Finds the first match of the score's digits anywhere in the string. In "Rated 4
                // of 5", indexOf("4") is 6, so the span covers 6 to 7. If the same digits appear
                // earlier in the template, that earlier spot gets the styling.
                val startPos = indexOf(score.toString())
                // When the score's text is absent, no span is applied and the plain string is
                // returned.
                if (startPos >= 0) {
                    val scoreLength = score.toString().length
                    // Two spans cover the same range, accent colour and bold.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from extending to text inserted at
                    // either edge.
                    setSpan(
                        ForegroundColorSpan(color),
                        startPos,
                        startPos + scoreLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        startPos,
                        startPos + scoreLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
