/*
 * Custom row showing a title and a value in two text views inflated from AppLayouts.view_price.
 * The texts come from XML attributes at construction or later from the title and value properties,
 * and child lookups are cached by id.
 */
package net.wellavik.planner.multi.checklist.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import app.resourceids.AppLayouts
import app.resourceids.StyleableRes
import app.di2.ViewIds

class PriceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Maps view ids to lookups; getOrPut treats a stored null as absent, so a lookup that found
     * nothing is retried on the next access.
     */
    private val viewCache = HashMap<Int, View?>()

    var title: String?
        get() = getCachedView<TextView>(ViewIds.tv_title)?.text.toString()
        set(value) {
            getCachedView<TextView>(ViewIds.tv_title)?.text = value
        }

    var value: String?
        get() = getCachedView<TextView>(ViewIds.tv_value)?.text.toString()
        set(value) {
            getCachedView<TextView>(ViewIds.tv_value)?.text = value
        }

    init {
        tag = layoutId
        // This must run before the attribute block, since the setters below find their text views
        // among the children this inflation attaches.
        inflate(context, layoutId, this)
        attributeSet?.let {
            val a = context.obtainStyledAttributes(it, StyleableRes.PriceView, defStyleAttr, 0)
            title = a.getString(StyleableRes.PriceView_title)
            value = a.getString(StyleableRes.PriceView_value)
            a.recycle()
        }
    }

    val layoutId: Int
        get() = AppLayouts.view_price

    private inline fun <reified T : View> getCachedView(@IdRes id: Int) =
        viewCache.getOrPut(id) { findViewById<T>(id) } as? T
}
