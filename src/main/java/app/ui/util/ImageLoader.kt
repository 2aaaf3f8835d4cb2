/*
 * Shows a bundled drawable found by name through MediaUtils, or a URL image through Glide; the
 * object's three methods all use the URL path.
 */
package app.ui.util

import android.widget.ImageView
import analytics.MediaUtils
import com.bumptech.glide.Glide

fun ImageView.loadDrawable(imageName: String?) {
    val fileName = imageName?.replace(oldValue = "&", newValue = "and")
    val resId =
        MediaUtils.getDrawableResId(context, fileName)
            .takeIf { it != 0 }?.let {
                setImageResource(it)
            }

    // resId is null only when the lookup gave 0; the old image is then cleared rather than kept.
    if (resId == null) {
        setImageDrawable(null)
    }
}

fun ImageView.loadUrl(url: String?) {
    Glide.with(context)
        .load(url)
        .into(this)
}

/**
 * Static entry points for code that loads by class name; each hands on to loadUrl.
 */
object ImageLoader {

    @JvmStatic
    fun load(imageView: ImageView, url: String?) = imageView.loadUrl(url)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = imageView.loadUrl(url)

    @JvmStatic
    fun loadIcon(imageView: ImageView, url: String?) = imageView.loadUrl(url)
}
