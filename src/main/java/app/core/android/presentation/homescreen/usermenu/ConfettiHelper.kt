package app.core.android.presentation.homescreen.usermenu

import android.content.Context
import android.graphics.Color
import n.a.h.v.format.PreferencesUtils
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class ConfettiHelper {
companion object Companion {

/**
* Checks if the confetti animation stored under a given [name] has already been viewed.
* It returns `true` when the context or the name is missing.
*
* @param context The context to use for accessing the preferences.
* @param name The unique name of the animation to check.
* @return `true` if the animation has been viewed, `false` otherwise.
*/
fun isConfettiViewed(context: Context?, name: String?): Boolean {
return if (context != null && name != null) {
PreferencesUtils.getBoolean(context, name)
} else {
true
}
}

/**
* Generates a unique key for storing the 'viewed' status of a confetti animation.
*
* @param shouldShow Whether the confetti should be shown at all.
* @param confettiName The unique name of the confetti animation.
* @return A unique key string, or `null` if the animation shouldn't be shown.
*/
fun getViewedKey(shouldShow: Boolean, confettiName: String?): String? {
return if (shouldShow && confettiName != null) {
"preferences_confetti_viewed_$confettiName"
} else {
null
}
}
/**
 * Plays at most once per key. A disabled flag or a null name gives no key. A null view has no
 * context, which counts as viewed, so nothing is stored or shown.
 */
fun showConfetti(konfettiView: KonfettiView?, shouldShowAnimation: Boolean, confettiName: String?) {
val viewedKey = getViewedKey(shouldShowAnimation, confettiName)

// Only show animation if it's enabled and hasn't been viewed yet.
if (viewedKey != null && !isConfettiViewed(konfettiView?.context, viewedKey)) {
// Mark as viewed immediately.
markConfettiViewed(konfettiView?.context, viewedKey)

konfettiView?.build()?.apply {
val colorA = Color.parseColor("#19B5BC")
val colorB = Color.parseColor("#FFAC5A")
val colorC = Color.parseColor("#EAC448")
val colorD = Color.parseColor("#F76C6F")
val colorE = Color.parseColor("#48964D")

addColors(
colorA,
colorB,
colorC,
colorD,
colorE
)
setDirection(0.0, 359.0)
setSpeed(1.0f, 5.0f)
setFadeOutEnabled(true)
setTimeToLive(2500L)
addShapes(Shape.RECT, Shape.CIRCLE)
addSizes(
Size(12)
)
setPosition(
-50f,
konfettiView.width + 50f,
-50f,
-50f
)
streamFor(150, 2500L)
}
}
}
/**
* Marks a confetti animation as viewed in the preferences so it isn't shown again.
*
* @param context The context to use for accessing the preferences.
* @param key The unique key for the confetti animation.
*/
fun markConfettiViewed(context: Context?, key: String?) {
// A null context or key does nothing.
if (context != null && key != null) {
PreferencesUtils.putBoolean(context, key, true)
}
}
}
}
