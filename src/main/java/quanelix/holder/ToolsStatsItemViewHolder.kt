/*
 * Fills one stats row with an icon, title, value and value range. Each setter writes into its own
 * view, which is found once and cached by id.
 */
package quanelix.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.styles.R
import kotlinx.android.extensions.LayoutContainer

internal class ToolsStatsItemViewHolder constructor(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Holds the last icon id passed in, including null.
     */
    private var iconRes: Int? = null

    internal fun setIconRes(iconRes: Int?) {
        this.iconRes = iconRes
        // A null icon leaves whatever image is already shown in place.
        iconRes?.let {
            findViewCached<ImageView>(R.id.image)
                ?.setImageResource(it)
        }
    }

    internal fun setTitle(title: String?) {
        findViewCached<TextView>(R.id.tv_title)
            ?.setText(title)
    }

    internal fun setValue(value: String?) {
        findViewCached<TextView>(R.id.txt_value)
            ?.setText(value)
    }

    internal fun setValueRange(valueRange: String?) {
        findViewCached<TextView>(R.id.txt_valueRange)
            ?.setText(valueRange)
    }

    // Looks a view up in the container once and caches it by id.
    private fun <V : View> findViewCached(@IdRes id: Int): V? {
        var view = viewCache[id]
        // Null results are looked up again on the next call, and a view of the wrong type is
        // returned as null.
        if (null == view) {
            viewCache[id] = containerView.findViewById(id)
        }
        @Suppress("UNCHECKED_CAST")
        return viewCache[id] as? V
    }

}
