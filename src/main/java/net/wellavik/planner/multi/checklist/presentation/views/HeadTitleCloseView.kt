/*
 * A header with a title and a close icon. The title can come from android:text in XML, and a tap
 * on the icon calls onCloseClick.
 */
package net.wellavik.planner.multi.checklist.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.wellavik.planner.multi.checklist.R
import app.ui.util.setSafeOnClickListener

class HeadTitleCloseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Layout id that is inflated for this view
     */
    protected val layoutId: Int
        get() = R.layout.view_head_title_close

    /**
     * Text to be displayed in the view
     */
    var text: String?
        get() = findViewById<TextView>(R.id.tv_head_title)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_head_title)?.text = value
        }

    /**
     * Close button click
     */
    var onCloseClick: (() -> Unit)? = null


    /**
     * Inflation must come first, because the text setter finds tv_head_title by id; before
     * inflation the safe call would drop the text.
     */
    init {
        inflate(context, layoutId, this)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.HeadTitleCloseView, defStyleAttr, 0)
            text = typedArray.getString(R.styleable.HeadTitleCloseView_android_text)
            typedArray.recycle()
        }

        // onCloseClick is read when the icon is tapped, so it can be assigned at any time after
        // construction.
        findViewById<ImageView>(R.id.iv_head_close)?.setSafeOnClickListener {
            onCloseClick?.invoke()
        }
    }
}
