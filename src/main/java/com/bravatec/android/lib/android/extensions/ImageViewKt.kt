/*
 * Extensions that set an ImageView's image from a resource name, from a URL through Glide, or from
 * a tint color. loadUrl is the entry point for URLs. Remote SVGs go to loadRemoteSvg, which
 * renders them as a PictureDrawable with SvgSoftwareLayerSetter forwarding the callbacks. Other
 * URLs get a Glide request whose listener passes results to the caller's callbacks.
 * loadUrlWithTarget instead hands a Bitmap to callbacks and never sets the view's drawable.
 */
package com.bravatec.android.lib.android.extensions

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bravatec.android.lib.android.classes.GlideApp
import com.bravatec.android.lib.android.classes.SvgSoftwareLayerSetter

fun ImageView.drawableOrGone(drawable: Drawable?) {
    setImageDrawable(drawable)
    visibleOrGone(drawable != null)
}

/**
 * This method loads a drawable by name given as parameter.
 * To avoid crashes this also replaces the char '&' in the string, as Android resources cannot
 * contain it.
 * In case there's no resource to load with that name, the imageView is cleared.
 */
fun ImageView.loadDrawable(name: String?) {
    // The replacement happens before the lookup, so a name like "a&b" is looked up as "aandb"; a
    // null name stays null.
    val cleanedDrawableName = name?.replace("&", "and")
    val resource = getResourceIdFromDrawable(context, cleanedDrawableName)
    if (resource != 0) {
        setImageResource(resource)
    } else {
        setImageDrawable(null)
    }
}

/**
 * This method loads a mipmap by name given as parameter.
 * To avoid crashes this also replaces the char '&' in the string, as Android resources cannot
 * contain it.
 * In case there's no resource to load with that name, the imageView is cleared.
 */
fun ImageView.loadMipmap(name: String?) {
    val cleanedMipmapName = name?.replace("&", "and")
    val resource = getResourceIdFromMipmap(context, cleanedMipmapName)
    if (resource != 0) {
        setImageResource(resource)
    } else {
        setImageDrawable(null)
    }
}

private fun ImageView.loadRemoteSvg(
    url: String,
    centerCrop: Boolean = false,
    immediateLoad: Boolean = false,
    onResourceReady: BlockResourceCallback? = null,
    onLoadFailed: BlockErrorCallback? = null
) {
    // The outer runCatching covers failures while building the request, such as GlideApp.with on
    // an unusable context; the inner one covers load and into. Both only print the stack trace, so
    // the caller gets no callback for these errors.
    runCatching {
        GlideApp.with(context)
            .`as`(PictureDrawable::class.java)
            .listener(SvgSoftwareLayerSetter(onResourceReady, onLoadFailed))
            .apply {
                if (centerCrop) centerCrop()
                if (immediateLoad) priority(Priority.IMMEDIATE)
            }
            .runCatching { load(Uri.parse(url)).into(this@loadRemoteSvg) }
            .onFailure { it.printStackTrace() }
    }.onFailure { it.printStackTrace() }
}

fun ImageView.loadUrl(
    url: String?,
    centerCrop: Boolean = false,
    onResourceReady: BlockResourceCallback? = null,
    onLoadFailed: BlockErrorCallback? = null,
    placeholder: Int? = null,
    immediateLoad: Boolean = false,
    originalSize: Boolean = false
) {
    // A null url, or a context that fails isValid, makes the call do nothing: the view keeps its
    // current image and no callback runs.
    if (url != null && isValid(context)) {
        if (url.isRemoteSvg()) {
            loadRemoteSvg(url, centerCrop, immediateLoad, onResourceReady, onLoadFailed)
        } else {

            val builder = Glide.with(this).load(url)
            if (centerCrop) {
                builder.centerCrop()
            }

            placeholder?.let {
                builder.placeholder(it)
            }

            if (immediateLoad) {
                builder.priority(Priority.IMMEDIATE)
            }

            if (originalSize) {
                // Overriding with SIZE_ORIGINAL makes Glide decode at the source size instead of
                // fitting the image to the view.
                builder.override(Target.SIZE_ORIGINAL)
            }

            builder.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    onLoadFailed?.invoke(e)
                    // Returning true tells Glide the failure is handled, so the target's own
                    // failure handling, such as showing an error drawable, is not run.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onResourceReady?.invoke(resource)
                    // Returning false lets Glide go on to set the drawable on this ImageView after
                    // the caller has been told.
                    return false
                }
            })

            builder.into(this)
        }
    }
}

fun ImageView.loadUrlWithTarget(
    url: String?,
    onLoadStarted: BlockVoidCallback? = null,
    onResourceReady: BlockBitmap? = null,
    onLoadCleared: BlockVoidCallback? = null,
    onLoadFailed: BlockVoidCallback? = null
) {
    if (url != null && isValid(this.context)) {
        // Glide.with(this) ties the request to the lifecycle that owns the view, and a
        // CustomTarget built without a size asks for the original image dimensions.
        Glide.with(this)
        .asBitmap()
        .load(url)
        .into(object : CustomTarget<Bitmap?>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                onLoadStarted?.invoke()
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                // The bitmap is only passed to the callback; showing it in this or another view is
                // up to the caller.
                onResourceReady?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Glide calls this when it releases the bitmap, so the caller must drop any
                // reference it kept from onResourceReady.
                onLoadCleared?.invoke()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onLoadFailed?.invoke()
            }
        })
    }
}

fun ImageView.setTintColor(@ColorInt color: Int) {
    // A state list built from one color applies the same tint in every view state.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}
