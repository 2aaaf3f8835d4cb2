package app.init

import android.content.Context
import app.res.ids.ResourceIds
import d.m.b.e_2

/**
 * Initializes emoji support with the downloadable "Noto Color Emoji Compat" font.
 */
fun initEmojiCompat(context: Context) {

    // The first two strings name the Google Play services fonts provider and the third is the font
    // family queried.
    val googleGmsFontsRequest = d.i.k.a("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", ResourceIds.com_google_android_gms_fonts_certs)
    val config = e_2(context, googleGmsFontsRequest)
    config.a(true)
    d.m.b.a.f(config)
}
