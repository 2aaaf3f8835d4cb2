/*
 * Starts other screens: the permission screen for a result, the media slider with a gallery and a
 * start position, and an outside viewer for a URI. Each method starts from the Activity or Context
 * it is passed. Only openSlider also uses the constructor context, to build its Intent.
 */
package n.a.h.d0.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.wedding.model.MediaItem
import net.wellavik.launcher.views.activities.PermissionActivity
import net.wellavik.launcher.views.activities.SliderActivity

class IntentNavigator(private val context: Context) {

    /**
     * Picks the result API from the runtime type of the passed context, not the constructor one.
     * The result comes back through the caller's onActivityResult with the same requestCode.
     */
    fun startPermissionForResult(context: Context, requestCode: Int) {
        if ((context as Any) is Fragment) { // Called from a Fragment
            (context as Any as Fragment).startActivityForResult(
                    Intent(context, PermissionActivity::class.java),
                    requestCode
            )
        } else if (context is Activity) { // Called from an Activity
            context.startActivityForResult(
                    Intent(context, PermissionActivity::class.java),
                    requestCode
            )
        } else {
            // Any other Context type has no startActivityForResult, so the call throws rather than
            // silently opening nothing.
            throw RuntimeException("Context should be a fragment or activity to open the permission view")
        }
    }

    fun openSlider(activity: Activity, filteredGallery: ArrayList<MediaItem>, position: Int) {
        // SliderActivity has to read the list and the position under exactly these extra keys.
        // Because the list goes in as parcelables, MediaItem must be Parcelable.
        val intent = Intent(context, SliderActivity::class.java)
                .putParcelableArrayListExtra("SliderActivity\$GalleryItems", filteredGallery)
                .putExtra("SliderActivity\$GalleryPosition", position)
        activity.startActivity(intent)
    }

    fun openUrl(activity: Activity, data: Uri, isHtml: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (isHtml) {
            // setDataAndType keeps the text/html type. Assigning data alone, as in the other
            // branch, clears any type set on the Intent.
            intent.setDataAndType(data, "text/html")
        } else {
            intent.data = data
        }

        // Only start the activity if something can handle the intent
        if (intent.resolveActivity(activity.packageManager) != null) {
            // When resolveActivity returns null, no installed app can view the URI and the call
            // does nothing, so ActivityNotFoundException is never reached.
            activity.startActivity(intent)
        }
    }
}
