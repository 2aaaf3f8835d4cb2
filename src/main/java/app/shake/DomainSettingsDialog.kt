/*
 * Shows a settings dialog filled with the current API, web and mobile domains and a set of feature
 * switches, then writes the user's edits to SharedPreferences when the positive button is pressed.
 * The click handler snapshots every field into a DomainSettings, which persistSettings turns into
 * one preference entry per value, rebuilding each host from its subdomain and the domain name. The
 * dialogShown flag keeps a second dialog from opening while one is visible, and the dismiss and
 * cancel listeners clear it. The dialog only writes preferences and does not update ApiEnvironment
 * or FeatureToggles itself.
 */
package app.shake

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import analytics.FeatureToggles
import app.core.environment.ApiEnvironment
import br.com.casamentos.launcher.R

/**
 * `enabled` decides whether show does anything at all, and `sharedPreferences` is the only store
 * that a confirmed dialog writes to.
 */
class DomainSettingsDialog(
  private val enabled: Boolean,
  private val sharedPreferences: SharedPreferences
) {

  /**
   * Set just before the dialog is shown and reset by its dismiss and cancel listeners, so each
   * instance of this class has at most one dialog open at a time.
   */
  private var dialogShown = false

  fun show(context: Context, layoutInflater: LayoutInflater, isRestartable: Boolean) {
    // Returns without any effect when the dialog is disabled or already visible.
    if (!enabled || dialogShown) return

    // `apply` returns the builder, so `dialog` below is an AlertDialog.Builder, and its show()
    // creates and displays the dialog with the listeners set further down.
    val dialog = AlertDialog.Builder(context).apply {
      setTitle("Info")

      val currentWebDomain = ApiEnvironment.getWebDomain()
      val currentMobileDomain = ApiEnvironment.getMobileDomain()
      val view = layoutInflater.inflate(R.layout.alert_dialog_information, null)
      // The version field gets a fixed string literal rather than a value read at runtime.
      view.findViewById<EditText>(R.id.app_version).setText("8.13.5")

      val subdomainApi = view.findViewById<EditText>(R.id.subdomain_api)
      val subdomainApiBp = view.findViewById<EditText>(R.id.subdomain_api_bp)
      val subdomainWeb = view.findViewById<EditText>(R.id.subdomain_web)
      val subdomainMobile = view.findViewById<EditText>(R.id.subdomain_mobile)

      // Each field keeps only the first dot-separated label of its host, so "api.example.com"
      // becomes "api", and a host with no dots is kept whole.
      subdomainApi.setText(ApiEnvironment.getApiDomain().split("\\.".toRegex())
        .dropLastWhile { it.isEmpty() }.toTypedArray()[0])
      subdomainApiBp.setText(ApiEnvironment.getBpApiDomain().split("\\.".toRegex())
        .dropLastWhile { it.isEmpty() }.toTypedArray()[0])
      subdomainWeb.setText(currentWebDomain.split("\\.".toRegex())
        .dropLastWhile { it.isEmpty() }.toTypedArray()[0])
      subdomainMobile.setText(currentMobileDomain.split("\\.".toRegex())
        .dropLastWhile { it.isEmpty() }.toTypedArray()[0])

      // The full domain is shown once, and persistSettings appends it to every subdomain, so
      // changing it here moves all four hosts together.
      val domainName = view.findViewById<EditText>(R.id.domain_name)
      domainName.setText(ApiEnvironment.getDomain())

      // Each switch starts from the current FeatureToggles value, and its state is only read when
      // the positive button is clicked.
      val nativeHomeScreen = view.findViewById<SwitchCompat>(R.id.switch_native_home_screen)
      nativeHomeScreen.isChecked = FeatureToggles.isNativeHscEnabled
      val nativeCatalogBasic = view.findViewById<SwitchCompat>(R.id.switch_native_catalog_basic)
      nativeCatalogBasic.isChecked = FeatureToggles.isNativeCatalogBasicEnabled
      val nativeCatalogSpotlights = view.findViewById<SwitchCompat>(R.id.switch_native_catalog_spotlights)
      nativeCatalogSpotlights.isChecked = FeatureToggles.isNativeCatalogSpotlightsEnabled
      val nativeChecklist = view.findViewById<SwitchCompat>(R.id.switch_native_checklist)
      nativeChecklist.isChecked = FeatureToggles.isNativeChecklistEnabled
      val nativeGuestlist = view.findViewById<SwitchCompat>(R.id.switch_native_guestlist)
      nativeGuestlist.isChecked = FeatureToggles.isNativeGuestlistEnabled
      val nativeGuestlistRsvp = view.findViewById<SwitchCompat>(R.id.switch_native_guestlist_rsvp)
      nativeGuestlistRsvp.isChecked = FeatureToggles.isNativeGuestlistRsvpEnabled
      val nativeInboxConversation = view.findViewById<SwitchCompat>(R.id.switch_native_inbox_conversation)
      nativeInboxConversation.isChecked = FeatureToggles.isNativeInboxConversationEnabled
      val trackNative = view.findViewById<SwitchCompat>(R.id.switch_track_native)
      trackNative.isChecked = FeatureToggles.isTrackNativeEnabled
      val trackAnalytics = view.findViewById<SwitchCompat>(R.id.switch_track_analytics)
      trackAnalytics.isChecked = FeatureToggles.isTrackAnalyticsEnabled
      val reviewsLayer = view.findViewById<SwitchCompat>(R.id.switch_reviews_layer)
      reviewsLayer.isChecked = FeatureToggles.isReviewsLayerEnabled

      setView(view)
      // Field values are read at click time, so the user's edits are captured; closing the dialog
      // any other way writes nothing.
      setPositiveButton(context.getString(R.string.alert_button_change),
        DialogInterface.OnClickListener { dialog, whichButton ->
          persistSettings(
            DomainSettings(
              domainName.text.toString(),
              subdomainApi.text.toString(),
              subdomainApiBp.text.toString(),
              subdomainWeb.text.toString(),
              subdomainMobile.text.toString(),
              nativeHomeScreen.isChecked,
              nativeCatalogBasic.isChecked,
              nativeCatalogSpotlights.isChecked,
              nativeChecklist.isChecked,
              nativeGuestlist.isChecked,
              nativeGuestlistRsvp.isChecked,
              nativeInboxConversation.isChecked,
              trackNative.isChecked,
              trackAnalytics.isChecked,
              reviewsLayer.isChecked
            )
          )
          // Dismissing fires the dismiss listener, which clears dialogShown so the dialog can be
          // opened again.
          dialog.dismiss()

          // The new values exist only in preferences at this point, so when the caller cannot
          // restart the app, the user is asked to reopen it.
          if (!isRestartable) {
            Toast.makeText(context, "Close the app and reopen", Toast.LENGTH_LONG).show()
          }

        })
    }

    // Without these resets, dialogShown would stay true after the first dialog closed, and show
    // would return early from then on.
    dialog.setOnDismissListener { dialogShown = false }
    dialog.setOnCancelListener { dialogShown = false }
    dialogShown = true
    dialog.show()
  }

  /**
   * Every value is written in its own edit().apply() transaction, and the domain is written first,
   * followed by the four hosts and then the switches.
   */
  private fun persistSettings(domainSettings: DomainSettings) {
    // The escaped dollar sign makes the key the literal text App$Domain.
    sharedPreferences.edit()
      .putString("App\$Domain", domainSettings.domainName)
      .apply()

    // Each host is stored as subdomain + "." + domain, so "api" and "example.com" give
    // "api.example.com", and an empty subdomain gives ".example.com".
    sharedPreferences.edit()
      .putString(
        "App\$DomainApi",
        domainSettings.subdomainApi + "." + domainSettings.domainName
      )
      .apply()

    sharedPreferences.edit()
      .putString(
        "App\$DomainApiBp",
        domainSettings.subdomainApiBp + "." + domainSettings.domainName
      )
      .apply()

    sharedPreferences.edit()
      .putString(
        "App\$DomainWeb",
        domainSettings.subdomainWeb + "." + domainSettings.domainName
      )
      .apply()

    sharedPreferences.edit()
      .putString("App\$DomainMobile",
        domainSettings.subdomainMobile + "." + domainSettings.domainName
      )
      .apply()

    // Each switch is stored as a boolean under its own PREF_ key, one entry per DomainSettings
    // flag, in the same order as the constructor.
    sharedPreferences.edit()
      .putBoolean("PREF_NATIVE_HSC", domainSettings.nativeHomeScreen)
      .apply()

    sharedPreferences.edit()
      .putBoolean("PREF_NATIVE_CATALOG_BASIC", domainSettings.nativeCatalogBasic)
      .apply()

    sharedPreferences.edit()
      .putBoolean("PREF_NATIVE_CATALOG_SPOTLIGHTS", domainSettings.nativeCatalogSpotlights)
      .apply()

    sharedPreferences.edit()
      .putBoolean("PREF_NATIVE_CHECKLIST", domainSettings.nativeChecklist)
      .apply()

    sharedPreferences.edit()
      .putBoolean("PREF_NATIVE_GUESTLIST", domainSettings.nativeGuestlist)
      .apply()

    sharedPreferences.edit()
      .putBoolean("PREF_NATIVE_GUESTLIST_RSVP", domainSettings.nativeGuestlistRsvp)
      .apply()

    sharedPreferences.edit()
      .putBoolean("PREF_NATIVE_INBOX_CONVERSATION", domainSettings.nativeInboxConversation)
      .apply()

    sharedPreferences.edit()
      .putBoolean("PREF_TRACK_NATIVE", domainSettings.trackNative)
      .apply()

    sharedPreferences.edit()
      .putBoolean("PREF_TRACK_ANALYTICS", domainSettings.trackAnalytics)
      .apply()

    sharedPreferences.edit()
      .putBoolean("PREF_REVIEWS_LAYER", domainSettings.reviewsLayer)
      .apply()
  }

  /**
   * A plain holder for the values captured at click time; the subdomain fields hold only the first
   * label, not full hosts.
   */
  class DomainSettings(
    val domainName: String,
    val subdomainApi: String,
    val subdomainApiBp: String,
    val subdomainWeb: String,
    val subdomainMobile: String,
    val nativeHomeScreen: Boolean,
    val nativeCatalogBasic: Boolean,
    val nativeCatalogSpotlights: Boolean,
    val nativeChecklist: Boolean,
    val nativeGuestlist: Boolean,
    val nativeGuestlistRsvp: Boolean,
    val nativeInboxConversation: Boolean,
    val trackNative: Boolean,
    val trackAnalytics: Boolean,
    val reviewsLayer: Boolean
  )
}
