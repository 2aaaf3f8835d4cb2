/*
 * Robolectric test that seeds Firebase Remote Config defaults for the upgrade screen's title,
 * message, button text and store link, opens UpgradeLayerActivity, and checks that the three texts
 * are shown and that tapping the button starts an ACTION_VIEW intent for that link.
 */
package net.wellavik.launcher.presentation.screens.updatinglayer

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import br.com.casamentos.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UpgradeLayerActivityTest {

    @Test
    fun showsTheRemoteConfigTextsAndOpensTheStoreLink() {
        // With no fetch made, Remote Config hands back these defaults, so the screen reads them
        // without a network.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf(
            "upgrade_screen_title" to "New version", "upgrade_screen_message" to "Update to keep planning",
            "upgrade_screen_action_title" to "Update", "upgrade_screen_appstore_url" to "market://details?id=planner"
        ))
        val activity = Robolectric.buildActivity(UpgradeLayerActivity::class.java).setup().get()

        assertEquals("New version", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Update to keep planning", activity.findViewById<TextView>(R.id.message).text.toString())
        val download = activity.findViewById<TextView>(R.id.download)
        assertEquals("Update", download.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the button takes taps a second apart
        download.performClick()
        // The store link is started as a plain view intent whose data is the configured URL.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=planner", store.dataString)
    }
}
