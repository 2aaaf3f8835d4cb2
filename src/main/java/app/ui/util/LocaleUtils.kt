/*
 * Helpers that let Application code apply a chosen locale and a VM policy, with static wrappers
 * for Java callers. updateBaseContextLocale first sets the JVM default locale and then picks a
 * path by API level. On N and later it returns a new configuration context. Before N it changes
 * the given context's resources in place and returns that same context.
 */
package app.ui.util

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.StrictMode
import java.util.Locale

fun Application.enableStrictMode() {
    // A builder with no detections enabled builds a policy that checks nothing, and it replaces
    // any VM policy set earlier.
    StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
}

fun Application.updateBaseContextLocale(context: Context, localeLanguage: String, localeCountry: String): Context {
    val locale = Locale(localeLanguage, localeCountry)
    Locale.setDefault(locale)
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> this.updateResourcesLocale(context, locale)
        else -> this.updateResourcesLocaleLegacy(context, locale)
    }
}

@TargetApi(Build.VERSION_CODES.N)
fun Application.updateResourcesLocale(context: Context, locale: Locale): Context {
    val configuration = context.resources.configuration
    configuration.setLocale(locale)
    return context.createConfigurationContext(configuration)
}

@Suppress("DEPRECATION")
fun Application.updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
    val resources = context.resources
    val configuration = resources.configuration
    configuration.locale = locale
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return context
}

object LocaleUtils {

    @JvmStatic
    fun enableStrictMode(application: Application) = application.enableStrictMode()

    @JvmStatic
    fun updateBaseContextLocale(application: Application, context: Context, localeLanguage: String, localeCountry: String): Context =
        application.updateBaseContextLocale(context, localeLanguage, localeCountry)
}
