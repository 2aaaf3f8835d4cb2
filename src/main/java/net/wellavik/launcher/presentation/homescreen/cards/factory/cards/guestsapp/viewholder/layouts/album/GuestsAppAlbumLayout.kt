/*
 * Builds a guests-app album card from a logo, title and subtitle texts, a button, and a carousel
 * backed by a GuestsAppAlbumAdapter. init inflates the layout, wires the button to buttonAction
 * and attaches the adapter to the RecyclerView. After that, set replaces the adapter's items and
 * triggers a full rebind.
 */
package net.wellavik.launcher.presentation.homescreen.cards.factory.cards.guestsapp.viewholder.layouts.album

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.addSpaceBetweenItems
import app.ui.util.loadUrl
import app.guests.model.GuestsAppItemEntity
import net.wellavik.launcher.presentation.R
import app.guests.card.album.GuestsAppAlbumAdapter

internal class GuestsAppAlbumLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attr, defStyle) {

    private val layoutId = R.layout.view_guests_app_album

    /**
     * The adapter is created lazily, but its first access happens in init when the carousel is set
     * up. It therefore exists for the whole life of the view, and every set call feeds this same
     * instance.
     */
    val adapter by lazy { GuestsAppAlbumAdapter() }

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

    var buttonTitle: String?
        get() = findViewById<TextView>(R.id.tv_button)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_button)?.text = value
        }

    var buttonAction: (() -> Unit)? = null

    init {
        tag = layoutId
        inflate(
            context,
            layoutId,
            this
        )
        // buttonAction is read at click time, so it can be assigned at any point after
        // construction.
        findViewById<TextView>(R.id.tv_button)?.setOnClickListener {
            buttonAction?.invoke()
        }
        findViewById<RecyclerView>(R.id.recyclerView)?.setupCarousel(adapter)
    }

    fun setLogoUrl(url: String) {
        findViewById<ImageView>(R.id.img_logo_app)?.loadUrl(url)
    }

    fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    fun RecyclerView.setupCarousel(adapter: GuestsAppAlbumAdapter) {
        this.adapter = adapter

        // getDimensionPixelSize rounds the spacing dimension to whole pixels before it is passed
        // on.
        addSpaceBetweenItems(context.resources.getDimensionPixelSize(R.dimen.homescreen_carousel_spacing))
    }

    /**
     * notifyDataSetChanged makes the RecyclerView rebind every visible item, whatever replaceItems
     * actually changed.
     */
    fun set(items: List<GuestsAppItemEntity>) {
        adapter.replaceItems(items)
        refreshAdapter()
    }
}
