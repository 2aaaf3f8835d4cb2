/*
 * Binding helpers that put images into ImageViews, either straight from a drawable or resource, or
 * through Glide from a URL. loadImage and loadTintedImage choose a path: given an
 * ImageLoadCallback they go through loadUrl, which reports image state to the callback and shows a
 * flat background colour when the URL is empty or the load fails. Without a callback, a non-empty
 * URL goes through loadPlaceholder, whose listener shows the given drawable on failure, and an
 * empty URL shows that drawable at once.
 */
package app.swipe.view


import app.styles.R
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object ImageLoader {
    @JvmStatic
    fun setImage(imageView: ImageView, drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }

    @JvmStatic
    fun setImageRes(imageView: ImageView, res: Int) {
        imageView.setImageResource(res)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, default: Drawable?, progress: ImageLoadCallback?, load: Boolean?, bg: Int?) {
        // The callback path wins even when the URL is empty; loadUrl then handles the empty case
        // itself.
        if(progress != null)
            loadUrlOrDefault(imageView, url, progress, load, bg)
        else if(!url.isNullOrEmpty())
            loadPlaceholder(imageView, url, default, bg)
        else
            imageView.setImageDrawable(default)
    }

    @JvmStatic
    @Suppress("unused")
    fun setMipmapIcon(imageView: ImageView, name: String) {
        // The name is looked up at run time among the mipmap resources of the app's own package.
        imageView.setImageResource(imageView.context.resources.getIdentifier(name, "mipmap", imageView.context.packageName))
    }

    @JvmStatic
    fun loadTintedImage(imageView: ImageView, url: String?, default: Drawable?, progress: ImageLoadCallback?, bg: Int?, tintDefault: Boolean, text: String?) {
        if(progress != null)
            loadUrlWithPlaceholder(imageView, url, progress, bg, tintDefault, text)
        else if(!url.isNullOrEmpty())
            // No tint is passed here, so a failed load shows default untinted.
            loadPlaceholder(imageView, url, default)
        else
            imageView.setImageDrawable(default)
    }

    // Scales the image in (bouncing) or out, hiding it once it reaches zero scale
    @JvmStatic
    @Suppress("unused")
    fun animateScale(imageView: ImageView, visible: Boolean) {
        // Hiding a view that is already GONE does nothing, while showing always restarts from
        // scale 0.
        if(!visible && imageView.visibility == View.GONE)
            return

        val startScale = if (visible) 0.0f else 1.0f
        val endScale = if (visible) 1.0f else 0.0f
        // Showing takes 400 ms with a bounce; hiding takes 200 ms and slows toward the end.
        val duration = (if (visible) 400 else 200).toLong()
        val interpolator = if (visible) BounceInterpolator() else DecelerateInterpolator()
        val animator = ValueAnimator.ofFloat(startScale, endScale)
        animator.interpolator = interpolator
        animator.duration = duration
        animator.addUpdateListener { aValue ->
            val value = aValue.animatedValue as Float
            imageView.scaleX = value
            imageView.scaleY = value
            // Relies on the animator reporting exactly 0 and 1 at its ends: showing starts at 0
            // and sets VISIBLE, while hiding ends at 0 and sets GONE.
            if (value == 0.0f)
                imageView.visibility = if (visible) View.VISIBLE else View.GONE
            else if (value == 1.0f && !visible)
                imageView.visibility = View.VISIBLE
        }
        animator.start()
    }

    fun loadUrl(imageView: ImageView, url: String?, progress: ImageLoadCallback, load: Boolean?, bg: Int) {
        if(!url.isNullOrEmpty()) {
            val request = Glide.with(imageView.context).load(url)
            request.listener(ImageLoadListener(progress, load, imageView, bg))
            request.into(imageView)
        } else {
            // Clearing cancels any Glide request still pending for this view, so a late result
            // cannot cover the background colour.
            Glide.with(imageView.context).clear(imageView)
            // A null load flag is reported as false, and an empty URL always counts as a failed
            // load.
            progress.onImageState(load == true, false)
            imageView.setImageDrawable(ColorDrawable(bg))
        }
    }

    private fun loadUrlOrDefault(imageView: ImageView, url: String?,  progress: ImageLoadCallback, load: Boolean?, bg: Int?) {
        // With no bg given, the mega_light_gray colour is used.
        loadUrl(imageView, url, progress, load, bg ?: ContextCompat.getColor(imageView.context, R.color.mega_light_gray))
    }

    private fun loadUrlWithPlaceholder(imageView: ImageView, url: String?,  progress: ImageLoadCallback, bg: Int?, tintDefault: Boolean, text: String?) {
        // bg is used only when tintDefault is set or text is non-empty; otherwise the colour is
        // always mega_light_gray, and the load flag is always true.
        loadUrl(imageView, url, progress, true, if(tintDefault || !TextUtils.isEmpty(text)) bg ?: ContextCompat.getColor(imageView.context, R.color.mega_light_gray) else ContextCompat.getColor(imageView.context,
                R.color.mega_light_gray) )
    }

    /**
     * bg defaults to null, which means a failed load leaves the placeholder untinted.
     */
    private fun loadPlaceholder(imageView: ImageView, url: String?, placeholder: Drawable?, bg: Int? = null) {
        val request = Glide.with(imageView.context).load(url)
        request.listener(TintedLoadListener(imageView, placeholder, bg))
        request.into(imageView)
    }

    /**
     * isImage echoes the caller's load flag; isSuccess says whether Glide delivered a drawable.
     */
    interface ImageLoadCallback {
        fun onImageState(isImage: Boolean, isSuccess: Boolean)
    }

    class ImageLoadListener(private val mProgress: ImageLoadCallback,
                            private val mLoad: Boolean?,
                            private val mImageView: ImageView,
                            private val mDefaultColor: Int) : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // Returning false lets Glide put the loaded drawable into the view as usual.
            mProgress.onImageState(mLoad == true, true)
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            mProgress.onImageState(mLoad == true, false)
            mImageView.setImageDrawable(ColorDrawable(mDefaultColor))
            // Returning true stops Glide from notifying the target, which would replace the colour.
            return true
        }
    }

    // On failure shows the placeholder, optionally tinted, instead of Glide's error handling
    class TintedLoadListener(private val imageView: ImageView, private val placeholder: Drawable?, private val tint: Int?) : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // Removes a tint that an earlier failed load may have left on this view, so the new
            // image shows in its own colours.
            imageView.clearColorFilter()
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            imageView.setImageDrawable(placeholder)

            if (tint != null) {
                // SRC_ATOP paints the tint only over the placeholder's opaque pixels, keeping its
                // shape.
                imageView.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
            }

            return true
        }
    }
}
