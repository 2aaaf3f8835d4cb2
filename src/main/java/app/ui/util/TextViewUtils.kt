/*
 * Adds TextView helpers: a progress indicator through the progressbutton library, HTML text whose
 * links can go to a callback, a strike-through over the first characters with a timed animation,
 * and text colour by resource. TextViewUtils gives static aliases, and its null strings become
 * empty before parsing.
 */
package app.ui.util

import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.github.razir.progressbutton.hideProgress as hideButtonProgress
import com.github.razir.progressbutton.showProgress as showButtonProgress
import ui.span.UrlClickSpan

fun TextView.hideProgress(message: String?) {
    hideButtonProgress(message)
}

fun TextView.showProgress(
    message: String? = null,
    progress: Int? = null,
    gravity: TextAlignment = TextAlignment.CENTER
) {
    // The progress argument is used as progressColor; when it is null, the library's own colour
    // stays. gravity takes the TextAlignment's Int value.
    showButtonProgress {
        buttonText = message
        progress?.let {
            progressColor = progress
        }
        this.gravity = gravity.value
    }
}

fun TextView.html(message: String?) {
    // Below Android N only the one-argument, deprecated fromHtml exists.
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(message)
    }
}

fun TextView.html(
    value: String,
    onClick: ((url: String) -> Unit)?
) {
    val sequence = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val strBuilder = SpannableString.valueOf(sequence)
    val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
    // Each URLSpan is swapped for a UrlClickSpan over the same range, built from onClick and its
    // URL; when onClick is null, the URLSpans are kept unchanged.
    for (span in urls) {
        onClick?.let {
            UrlClickSpan(it, span.url)
        }?.also { urlClickSpan ->
            strBuilder.setSpan(
                urlClickSpan,
                strBuilder.getSpanStart(span),
                strBuilder.getSpanEnd(span),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            ).also {
                strBuilder.removeSpan(span)
            }
        }
    }
    text = strBuilder
    // LinkMovementMethod is what lets clickable spans in the text receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Rebuilds the text from its plain string, so earlier spans such as links or an older strike are
 * dropped, then strikes characters 0 until range; range must not exceed the text length or setSpan
 * throws.
 */
fun TextView.strikeText(range: Int = text.length) {
    SpannableString(text.toString()).also {
        it.setSpan(StrikethroughSpan(), 0, range, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }.also {
        text = it
    }
}

fun TextView.animateStrike(end: Boolean = true, millisInFuture: Long = 200) {
    // Empty or null text starts no timer.
    text?.length?.takeIf { it > 0 }?.let { range ->
        with(
            object : CountDownTimer(millisInFuture, (millisInFuture / range).coerceAtLeast(1)) {
                override fun onFinish() {
                    if (end) {
                        strikeText()
                    } else {
                        strikeText(0)
                    }
                }
                override fun onTick(millisUntilFinished: Long) {
                    val currentProgress = ((millisInFuture - millisUntilFinished) / (millisInFuture / range).coerceAtLeast(1)).toInt()
                    // The cap is needed because the interval is rounded down: with 200 ms and 30
                    // characters it is 6 ms, and 198 ms in gives 33.
                    val progress = if (currentProgress > range) range else currentProgress
                    if (end) {
                        strikeText(progress)
                    } else {
                        strikeText(range - progress)
                    }
                }
            }
        ) {
            start()
        }
    }
}

inline fun TextView.setTextColorRes(color: Int) {
    context?.let {
        setTextColor(ContextCompat.getColor(it, color))
    }
}

/**
 * Static entry points for code that calls these helpers by class name; each hands on to the
 * extensions above.
 */
object TextViewUtils {

    @JvmStatic
    fun setText(textView: TextView, value: String?) = textView.html(value ?: "")

    @JvmStatic
    fun setLinkedText(textView: TextView, value: String?, onUrlClick: ((url: String) -> Unit)?) =
        textView.html(value ?: "", onUrlClick)

    @JvmStatic
    fun setTextWithLinks(textView: TextView, value: String?, onMessageUrlClick: ((url: String) -> Unit)?) =
        textView.html(value ?: "", onMessageUrlClick)

    @JvmStatic
    fun strikeThrough(textView: TextView) = textView.strikeText()

    /**
     * Strikes through the first range characters of the text.
     */
    @JvmStatic
    fun setCursorPosition(textView: TextView, range: Int) = textView.strikeText(range)

    @JvmStatic
    fun animateStrikeThrough(textView: TextView, end: Boolean) = textView.animateStrike(end)

    @JvmStatic
    fun fadeIn(textView: TextView, end: Boolean) = textView.animateStrike(end)

    @JvmStatic
    fun setTextColorRes(textView: TextView, color: Int) = textView.setTextColorRes(color)

    @JvmStatic
    fun setButtonText(textView: TextView, message: String?) = textView.hideProgress(message)

    @JvmStatic
    fun setButtonTextAligned(textView: TextView, message: String?, progressColor: Int?, gravity: TextAlignment) =
        textView.showProgress(message, progressColor, gravity)

    @JvmStatic
    fun setButtonTextColored(textView: TextView, message: String?, progressColor: Int?, gravity: TextAlignment) =
        textView.showProgress(message, progressColor, gravity)
}
