/*
 * Sets up EmojiCompat with a font fetched through a downloadable font provider, which is checked
 * against a certificate resource.
 */
package app.init

import android.content.Context
import app.res.ids.ResourceIds
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig

/**
 * Initializes emoji support with the downloadable "Noto Color Emoji Compat" font.
 */
fun initEmojiCompat(context: Context) {

    val googleGmsFontsRequest = FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", ResourceIds.com_google_android_gms_fonts_certs)
    val config = FontRequestEmojiCompatConfig(context, googleGmsFontsRequest)
    // With replace-all on, EmojiCompat draws every emoji it recognises with the downloaded font,
    // not only the ones the system cannot show.
    config.setReplaceAll(true)
    EmojiCompat.init(config)
}
