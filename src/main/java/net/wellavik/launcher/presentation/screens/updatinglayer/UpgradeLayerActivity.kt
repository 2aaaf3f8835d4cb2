/*
 * A screen that fills its logo, title, message and action button from remote config values.
 * Tapping the button opens the configured store URL with a view intent. Each view lookup is
 * null-safe, so a layout that lacks one of these ids leaves that part unfilled and still shows the
 * rest.
 */
package net.wellavik.launcher.presentation.screens.updatinglayer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import n.a.h.v.remoteconfig.RemoteConfigManager
import app.ui.util.ImageLoader
import app.ui.util.setSafeOnClickListener
import br.com.casamentos.launcher.R

class UpgradeLayerActivity: AppCompatActivity() {

    private fun openUpdateLink() {
        // Any throwable is caught and only printed, including ActivityNotFoundException when no
        // app handles the URL. In that case the tap has no visible effect and the screen stays
        // open.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfigManager.getUpgradeScreenAppStoreUrl())))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade_layer)

        bindViews()
    }

    private fun bindViews(){
        findViewById<ImageView>(R.id.logo)?.apply {
            ImageLoader.loadImage(this, RemoteConfigManager.getUpgradeScreenIconUrl())
        }

        findViewById<TextView>(R.id.title)?.apply {
            this.text = RemoteConfigManager.getUpgradeScreenTitle()
        }

        findViewById<TextView>(R.id.message)?.apply {
            this.text = RemoteConfigManager.getUpgradeScreenMessage()
        }

        findViewById<TextView>(R.id.download)?.apply {
            this.text = RemoteConfigManager.getUpgradeScreenActionTitle()
            setSafeOnClickListener { openUpdateLink() }
        }
    }
}
