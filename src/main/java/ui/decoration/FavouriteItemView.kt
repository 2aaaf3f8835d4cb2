/*
 * Binds one row of a favourites list whose item layout holds three alternative sub-layouts: a
 * header, a default card and a footer button. bind looks up all three, then picks one by position.
 * The first row becomes the header, the last row becomes the footer, and every other row becomes a
 * card; the two unused sub-layouts are set GONE. The card size is computed from the screen width
 * once and reused. Card images load asynchronously, and the booked badge is updated when that load
 * finishes.
 */
package ui.decoration

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.vendors.list.FavouritesView
import analytics.MediaUtils
import br.com.casamentos.launcher.R
import com.squareup.picasso.Callback
import net.wellavik.data.network.models.vendors.ProvidersFavourites
import net.wellavik.launcher.MainApplication
import net.wellavik.launcher.presentation.core.view.ImageViewCenterCropRoundedCorners

class FavouriteItemView(private val itemRoot: View?) {

    private var headerLayout: ConstraintLayout? = null
    private var defaultLayout: ConstraintLayout? = null
    private var footerLayout: FrameLayout? = null
    /**
     * 0 means not yet computed; getItemWidth fills it on first use and reuses it while it is
     * non-zero.
     */
    private var cachedWidth = 0

    /** Public methods **/

    fun bind(favourite: ProvidersFavourites.Favourite?, position: Int, itemCount: Int, controller: FavouritesView?) {
        // Any Throwable during binding is only printed, so a failed bind leaves the row as far as
        // it got instead of propagating.
        try {
            findViews()
            // Branch order matters: with itemCount 1, position 0 also equals itemCount - 1, but it
            // matches the first branch and shows a header.
            when (position) {
                0 -> {
                    showHeader()
                    bindHeader(favourite)
                }
                itemCount - 1 -> {
                    showFooter()
                    bindFooter(favourite, controller)
                }
                else -> {
                    showDefault()
                    bindDefault(favourite)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** Item bindings **/

    private fun bindDefault(favourite: ProvidersFavourites.Favourite?) {
        val containerBackground = defaultLayout?.findViewById<FrameLayout>(R.id.containerBackground)
        val ivBackground = defaultLayout?.findViewById<ImageView>(R.id.ivBackground)
        val ivImage = defaultLayout?.findViewById<ImageViewCenterCropRoundedCorners>(R.id.ivImage)
        val tvTitle = defaultLayout?.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = defaultLayout?.findViewById<TextView>(R.id.tvDescription)
        val clBooked = defaultLayout?.findViewById<ConstraintLayout>(R.id.clBooked)
        // The background container and the image share the same size, with height at 65% of width;
        // for example, a width of 516 gives a height of 335.
        containerBackground?.layoutParams?.width = getItemWidth()
        containerBackground?.layoutParams?.height = (getItemWidth() * 0.65f).toInt()
        ivImage?.layoutParams?.width = getItemWidth()
        ivImage?.layoutParams?.height = (getItemWidth() * 0.65f).toInt()
        val imageURL = favourite?.image
        // With a non-empty image URL, the booked badge is set only when the load callback fires.
        // Without a URL, the badge is set immediately and a local mipmap icon named by
        // favourite.icon is shown instead.
        if (favourite != null && imageURL != null && imageURL.isNotEmpty()) {
            // INVISIBLE rather than GONE keeps the hidden view's space, so the card keeps its size
            // whichever view shows.
            containerBackground?.visibility = View.INVISIBLE
            ivImage?.visibility = View.VISIBLE
            ivImage?.loadImageWithCallback(imageURL, createAnimationCallbacks(clBooked, favourite.booked))
        } else {
            setLayoutVisible(clBooked, favourite?.booked)
            containerBackground?.visibility = View.VISIBLE
            ivImage?.visibility = View.INVISIBLE
            ivBackground?.setImageResource(MediaUtils.getMipmapResId(MainApplication.context, favourite?.icon))
        }
        tvTitle?.text = favourite?.title
        tvDescription?.text = favourite?.description
    }

    private fun bindHeader(favourite: ProvidersFavourites.Favourite?) {
        val tvTitle = headerLayout?.findViewById<TextView>(R.id.tvTitle)
        val tvCount = headerLayout?.findViewById<TextView>(R.id.tvCount)
        tvTitle?.text = favourite?.sectionTitle
        // A null sectionNumber sets null text rather than the string "null".
        tvCount?.text = favourite?.sectionNumber?.toString()
    }

    private fun bindFooter(favourite: ProvidersFavourites.Favourite?, controller: FavouritesView?) {
        val btnViewAll = footerLayout?.findViewById<Button>(R.id.btnViewAll)
        btnViewAll?.text = favourite?.buttonTitle
        // A fresh listener is created on every bind, capturing the current favourite, so a reused
        // row opens the URL of the item bound last.
        btnViewAll?.setOnClickListener(ButtonClickListener(controller, favourite))
    }

    /** Private methods  **/

    private fun findViews() {
        // Re-run on every bind; if itemRoot is null, all three fields stay null and every later
        // view call is skipped by the safe calls.
        headerLayout = itemRoot?.findViewById<ConstraintLayout>(R.id.itemHeader)
        defaultLayout = itemRoot?.findViewById<ConstraintLayout>(R.id.itemDefault)
        footerLayout = itemRoot?.findViewById<FrameLayout>(R.id.itemFooter)
    }

    private fun getItemWidth(): Int {
        if (cachedWidth == 0) {
            val context = MainApplication.context
            val resources = context.resources
            val screenWidth = resources.displayMetrics.widthPixels
            val decorationSpacing = resources.getDimension(R.dimen.vendors_favourites_item_decoration)
            val totalSpacing = decorationSpacing * 3
            val totalSpans = 2.0f
            // The screen width minus three spacings is split into two spans. For example, 1080 px
            // with 16 px spacing gives (1080 - 48) / 2 = 516. A fractional spacing total is
            // truncated before dividing.
            cachedWidth = ((screenWidth - totalSpacing).toInt() / totalSpans).toInt()
        }
        return cachedWidth
    }

    private fun createAnimationCallbacks(layout: ConstraintLayout?, shouldVisible: Boolean?): Callback {
        // Both apply the same visibility, so the badge ends up the same whichever one is
        // invoked.
        return object : Callback {
            override fun onError() {
                setLayoutVisible(layout, shouldVisible)
            }

            override fun onSuccess() {
                setLayoutVisible(layout, shouldVisible)
            }
        }
    }

    /** Helper methods **/

    private fun setLayoutVisible(layout: ConstraintLayout?, shouldVisible: Boolean?) {
        // Both null and false hide the badge, and INVISIBLE still reserves its space.
        if (shouldVisible == true) {
            layout?.visibility = View.VISIBLE
        } else {
            layout?.visibility = View.INVISIBLE
        }
    }

    /** Item visibilities **/

    private fun showDefault() {
        headerLayout?.visibility = View.GONE
        defaultLayout?.visibility = View.VISIBLE
        footerLayout?.visibility = View.GONE
    }

    private fun showFooter() {
        headerLayout?.visibility = View.GONE
        defaultLayout?.visibility = View.GONE
        footerLayout?.visibility = View.VISIBLE
    }

    private fun showHeader() {
        headerLayout?.visibility = View.VISIBLE
        defaultLayout?.visibility = View.GONE
        footerLayout?.visibility = View.GONE
    }

    /** Helper classes **/

    private class ButtonClickListener(private val controller: FavouritesView?, private val favourite: ProvidersFavourites.Favourite?) : View.OnClickListener {
        override fun onClick(view: View) {
            // A null controller skips the call, while a null favourite passes null to openUrl.
            controller?.openUrl(favourite?.buttonUrl)
        }
    }
}
