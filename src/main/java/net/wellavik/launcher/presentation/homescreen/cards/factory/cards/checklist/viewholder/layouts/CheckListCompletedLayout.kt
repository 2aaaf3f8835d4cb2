/*
 * Inflates the completed-checklist view into this layout and exposes its title, subtitle and
 * button callback as properties. Those properties read and write the inflated child views
 * directly, so they only work once init has inflated the layout.
 */
package net.wellavik.launcher.presentation.homescreen.cards.factory.cards.checklist.viewholder.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import net.wellavik.launcher.presentation.R

internal class CheckListCompletedLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attr, defStyle) {

    private val layoutId = R.layout.view_checklist_completed

    var title: String?
        get() = findViewById<TextView>(R.id.tv_title)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_title)?.text = value
        }

    var subtitle: String?
        get() = findViewById<TextView>(R.id.tv_subtitle)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_subtitle)?.text = value
        }

    var action: (() -> Unit)? = null

    init {
        tag = layoutId
        inflate(context, layoutId, this)

        // The listener reads action when the button is clicked, so a callback assigned after
        // construction still fires. While action is null, a click does nothing.
        findViewById<AppCompatButton>(R.id.btn_action)?.setOnClickListener {
            action?.invoke()
        }
    }
}
