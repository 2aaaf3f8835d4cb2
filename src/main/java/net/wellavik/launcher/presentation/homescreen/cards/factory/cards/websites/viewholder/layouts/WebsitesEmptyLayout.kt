/*
 * Builds the empty website card by inflating a fixed layout with a title, subtitle, text button
 * and a carousel backed by one lazily created WebsitesEmptyAdapter. Items and the loading flag
 * pass through set and setLoading into that adapter. onItemSelected is stored on the adapter
 * itself rather than in this view, so the adapter is what calls it. The button's listener calls
 * buttonAction at click time.
 */
package net.wellavik.launcher.presentation.homescreen.cards.factory.cards.websites.viewholder.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.TextViewUtils
import app.ui.util.addSpaceBetweenItems
import n.a.e.c.websites.WebsiteItemEntity
import net.talrolor.launcher.presentation.R
import app.websites.adapter.WebsitesEmptyAdapter

class WebsitesEmptyLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutId = R.layout.view_holder_websites_empty
    // Created on first use. init reaches it through setupCarousel, so the adapter exists once
    // construction finishes, and every later access returns the same instance.
    private val adapterLazy = lazy { WebsitesEmptyAdapter() }
    private val adapter: WebsitesEmptyAdapter
        get() = adapterLazy.value

    //region Settings
    var onItemSelected: (() -> Unit)?
        get() = adapter.emptyAction
        set(value) {
            adapter.emptyAction = value
        }
    //endregion

    //region Values
    var title: String?
        get() = findViewById<TextView>(R.id.tv_title)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_title)?.text = value
        }

    var subtitle: String?
        get() = findViewById<TextView>(R.id.tv_subtitle)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_subtitle)?.let {
                TextViewUtils.setText(it, value)
            }
        }

    var buttonTitle: String?
        get() = findViewById<TextView>(R.id.tv_button)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_button)?.text = value
        }
    //endregion

    //region Actions
    var buttonAction: (() -> Unit)? = null
    //endregion

    init {
        tag = layoutId
        inflate(context, layoutId, this)

        findViewById<RecyclerView>(R.id.recyclerView)?.let {
            setupCarousel(it, adapter)
        }

        findViewById<TextView>(R.id.tv_button)?.let {
            it.setOnClickListener { buttonAction?.invoke() }
        }
    }

    // Replaces the adapter's items and redraws the whole list, with no per-item diff.
    fun set(items: List<WebsiteItemEntity>) {
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) {
        // Forwards the flag unchanged to the adapter's isRetina property; no redraw is requested
        // here.
        adapter.isRetina = loading
    }

    private fun setupCarousel(recycler: RecyclerView, adapter: WebsitesEmptyAdapter) {
        recycler.adapter = adapter
        // The gap comes from the homescreen_carousel_spacing dimension, converted to whole pixels.
        recycler.addSpaceBetweenItems(recycler.context.resources.getDimensionPixelSize(R.dimen.homescreen_carousel_spacing))
    }
}
