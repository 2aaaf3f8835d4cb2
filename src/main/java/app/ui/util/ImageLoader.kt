package app.ui.util

import android.widget.ImageView
import analytics.MediaUtils

fun ImageView.loadDrawable(imageName: String?) {
    // '&' becomes "and" before the lookup, e.g. "salt&pepper" gives "saltandpepper".
    val fileName = imageName?.replace(oldValue = "&", newValue = "and")
    val resId =
        MediaUtils.getDrawableResId(context, fileName)
            .takeIf { it != 0 }?.let {
                setImageResource(it)
            }

    // A missing image (ID 0) clears the view instead of leaving a previous image.
    if (resId == null) {
        setImageDrawable(null)
    }
}

fun ImageView.loadUrl(url: String?) {
    f.c.a.b.u(context)
        .s(url)
        .H0(this)
}
