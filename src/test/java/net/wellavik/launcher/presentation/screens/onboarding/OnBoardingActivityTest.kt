/*
 * Robolectric tests that drive the onboarding activity through each way in: leaving for the main
 * screen, login, two-page sign-up, the town search dialog, the shake-only-when-debuggable domain
 * dialog, password recovery, the GDPR sheet and cancelled Google and Facebook logins. Each test
 * seeds any account it needs with Backend.users.register, opens a fresh activity through open(),
 * taps its views and then pumps the main looper with idle or until so posted work and backend
 * replies from other threads can land. Results are read back as started-activity intents, alert
 * messages, stored cookies or default shared preferences. tearDown resets Koin and Firebase so the
 * next test's application can set them up again.
 */
package net.wellavik.launcher.presentation.screens.onboarding

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cookies.CookieHelper
import app.styles.login.gdpr.GdprLayout
import app.styles.login.gdpr.GdprPresenterImpl
import backend.Backend
import br.com.casamentos.launcher.R
import com.google.firebase.FirebaseApp
import com.google.android.material.textfield.TextInputLayout
import guestlist.rebuilt
import java.time.Duration
import net.wellavik.launcher.presentation.screens.main.MainActivity
import net.wellavik.launcher.until
import net.wellavik.launcher.views.activities.ExternalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast

/** The onboarding screen as the launcher opens it for a first run, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @After
    fun tearDown() {
        // Koin's global context outlives a test; stopping it lets the next test start a fresh one.
        stopKoin()
        FirebaseApp.clearInstancesForTest() // MainApplication registers its push app again in the next test
    }

    @Test
    fun showsTheIntroAndLeavesOnRegisterLaterOrBackTwice() {
        val activity = open()
        // The intro pager holds three pages on a first run.
        assertEquals(3, activity.binding.viewPager.adapter!!.count)
        assertEquals(View.VISIBLE, activity.binding.onBoardingBackgroundImage.visibility)

        // The first back press only arms the exit and starts nothing.
        activity.onBackPressed()
        idle(Duration.ofSeconds(2))
        activity.onBackPressed()
        assertNull(shadowOf(activity).nextStartedActivity) // a second back later than a second stays
        // This press follows the previous one with no idle between, so it leaves for MainActivity.
        activity.onBackPressed()
        assertStarted(MainActivity::class.java, activity)

        // A second, fresh activity checks that the register-later link leads to MainActivity too.
        val later = open()
        later.binding.tvMainFormBottom.performClick()
        assertStarted(MainActivity::class.java, later)
    }

    @Test
    fun loginChecksTheFormAndTheAccount() {
        // The account exists before the activity opens, so only the password decides the later
        // tries.
        Backend.users.register("ana@example.com", "secret12", "Ana")
        val activity = open()
        activity.binding.tvMainFormLogin.performClick()
        // The one-second idle lets the switch to the login form settle before its fields are read.
        idle(Duration.ofSeconds(1))
        val form = activity.binding.includeViewLoginForm.root

        // The error is asserted with no wait, so the malformed address is caught on the device
        // before any backend call.
        type(form, R.id.etLoginFormEmail, "ana@")
        type(form, R.id.etLoginFormPassword, "secret12")
        activity.primaryButton.performClick()
        assertEquals(activity.getString(R.string.onboarding_error_email), form.findViewById<TextInputLayout>(R.id.tilLoginFormEmail).error)

        type(form, R.id.etLoginFormEmail, "ana@example.com")
        type(form, R.id.etLoginFormPassword, "wrong12")
        activity.primaryButton.performClick()
        assertAlert(activity, R.string.onboarding_error_login) // 26000

        type(form, R.id.etLoginFormPassword, "secret12")
        activity.primaryButton.performClick()
        // The login reply comes from another thread, so the looper is pumped until the start
        // intent appears.
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertStarted(MainActivity::class.java, activity)
        // A successful login stores a cookie whose uC is the account's uc.
        assertEquals(Backend.users.byMail("ana@example.com")!!.uc, CookieHelper.getStoredCookies()!!.uC)
    }

    @Test
    fun tooManyWrongPasswordsAreToldApart() {
        Backend.users.register("ana@example.com", "secret12", "Ana")
        val activity = open()
        activity.binding.tvMainFormLogin.performClick()
        idle(Duration.ofSeconds(1))
        val form = activity.binding.includeViewLoginForm.root
        type(form, R.id.etLoginFormEmail, "ana@example.com")
        type(form, R.id.etLoginFormPassword, "wrong12")
        // The fields keep their values, so each click resends the same wrong pair, and each of the
        // first five tries gets the plain login error.
        repeat(5) {
            activity.primaryButton.performClick()
            assertAlert(activity, R.string.onboarding_error_login)
        }
        // The sixth try with the same pair gets the separate too-many-attempts message.
        activity.primaryButton.performClick()
        assertAlert(activity, R.string.onboarding_error_too_many_login_attempts) // 26100
    }

    @Test
    fun signUpTakesTwoPagesAndCreatesTheAccount() {
        val activity = open()
        activity.binding.btnMainFormRegister.performClick()
        idle(Duration.ofSeconds(1))
        val form = activity.binding.includeViewRegisterForm.root
        val listener = activity.signupPresenter.listener
        fillPageOne(activity, "ana@example.com")
        // Page one's next goes to the server, so the test waits on the listener's isDateSet before
        // touching page two.
        until { listener.isDateSet }

        // The date callback is called directly with no picker view; its month is zero-based, so 5
        // is June.
        listener.dateListener.onDateSet(null, 2027, 5, 12)
        // The country is picked by its position in listener.countries, found by name, so the test
        // does not rely on list order.
        listener.setGuestCount(listener.countries.indexOfFirst { it.descCountry == "Spain" })
        form.findViewById<View>(R.id.etRegisterFormTown).performClick()
        // Idling commits the fragment transaction that shows the town dialog, so it can be found
        // by tag.
        idle()
        val towns = (activity.supportFragmentManager.findFragmentByTag("TownSearcherDialog") as DialogFragment).dialog!!
        towns.findViewById<EditText>(R.id.etWhere).setText("Mad")
        val list = towns.findViewById<RecyclerView>(R.id.rvList)
        // Typing starts a lookup; the row is clicked only once the adapter has one item and the
        // list has laid it out as a child.
        until { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).performClick()
        form.findViewById<View>(R.id.llLegalConditions).performClick()
        // On page two the session button submits the whole form.
        activity.sessionButton.performClick()

        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertStarted(MainActivity::class.java, activity)
        // The account is created under the name typed on page one.
        assertEquals("Ana Lopez", Backend.users.byMail("ana@example.com")!!.name)
    }

    @Test
    fun theTownSearchTheSystemRebuildsClosesInsteadOfSearchingNothing() {
        val activity = open()
        activity.binding.btnMainFormRegister.performClick()
        idle(Duration.ofSeconds(1))
        val listener = activity.signupPresenter.listener
        fillPageOne(activity, "ana@example.com")
        until { listener.isDateSet }
        listener.setGuestCount(listener.countries.indexOfFirst { it.descCountry == "Spain" })
        activity.binding.includeViewRegisterForm.root.findViewById<View>(R.id.etRegisterFormTown).performClick()
        idle()

        // rebuilt from its saved state after a rotation, it has lost the form whose towns it searches
        (activity.supportFragmentManager.findFragmentByTag("TownSearcherDialog") as DialogFragment).rebuilt()
        idle()
        // After idling, the rebuilt dialog has removed itself, so nothing remains under its tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("TownSearcherDialog"))
    }

    @Test
    fun signUpWithATakenMailOffersTheLogin() {
        Backend.users.register("ana@example.com", "secret12", "Ana")
        val activity = open()
        activity.binding.btnMainFormRegister.performClick()
        idle(Duration.ofSeconds(1))
        fillPageOne(activity, "ana@example.com") // 20592
        // The server's e-mail check reports the address as taken, which shows as an alert.
        val alert = waitForAlert(activity)
        assertEquals(activity.getString(R.string.onboarding_error_login_already_exists), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Accepting moves to the login form with the typed address carried over, as the next
        // assertion checks.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(Duration.ofSeconds(1))
        assertEquals("ana@example.com", activity.binding.includeViewLoginForm.root.findViewById<EditText>(R.id.etLoginFormEmail).text.toString())
    }

    @Test
    fun shakingOpensTheDomainSettingsOnlyInADebuggableBuild() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // The accelerometer is added before any activity opens, so each activity can find it when
        // it listens.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        // Seven events, timestamps 0 to 300 ms in 50 ms steps (in nanoseconds), each with 20 on
        // the x axis, about twice gravity's pull.
        val shake = {
            for (i in 0..6) sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 0f, 0f))
                .setTimestamp(i * 50_000_000L).build())
        }
        // With the flag unset the shake shows no dialog; this activity is finished before the flag
        // changes.
        open().also { shake() }.finish()
        assertNull(ShadowDialog.getLatestDialog())

        // The flag is set on the shared application info, so the next activity opened sees a
        // debuggable build.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        open()
        shake()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.domain_name)!!.setText("example.org")
        dialog.findViewById<SwitchCompat>(R.id.switch_native_checklist)!!.isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the work the positive button posts before preferences are read.
        idle()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        assertEquals("example.org", preferences.getString("App\$Domain", null))
        // The web domain is stored as a host under the typed domain, so only its suffix is
        // checked.
        assertEquals(true, preferences.getString("App\$DomainWeb", null)!!.endsWith(".example.org"))
        assertEquals(true, preferences.getBoolean("PREF_NATIVE_CHECKLIST", false))
    }

    @Test
    fun recoverPasswordAsksForAKnownMail() {
        Backend.users.register("ana@example.com", "secret12", "Ana")
        val activity = open()
        activity.binding.tvMainFormLogin.performClick()
        idle(Duration.ofSeconds(1))
        // The subtitle under the login form opens the recovery form.
        activity.subtitleText.performClick()
        idle(Duration.ofSeconds(1))
        val form = activity.binding.includeViewRecoverPasswordForm.root

        type(form, R.id.etRecoverPasswordEmail, "bea@example.com")
        activity.binding.includeViewRecoverPasswordForm.btnRecoverPassword.performClick()
        assertAlert(activity, R.string.onboarding_error_register) // 30000

        type(form, R.id.etRecoverPasswordEmail, "ana@example.com")
        activity.binding.includeViewRecoverPasswordForm.btnRecoverPassword.performClick()
        // Success is shown by moving the success view to y 0, so the test waits on its position.
        until { activity.binding.includeViewRecoverPasswordSuccess.root.y == 0f }
    }

    @Test
    fun gdprSheetRegistersOnlyWithConsentAndOpensTheLegalTerms() {
        val activity = open()
        val sheet = activity.gdprBanner as GdprLayout
        // Nothing in the app fills the sheet (README): the sign-up's values, as its form sends them.
        (sheet.presenter as GdprPresenterImpl).apply {
            name = "Ana Lopez"; email = "ana@example.com"; password = "secret12"; date = "12/06/2027"
            idCountry = "1"; idTown = "101"; idRegion = "11"; role = "1"; facebookId = ""; facebookToken = ""; googleToken = ""; type = ""
        }
        // The sheet's submit button has the id btnRecoverPassword.
        sheet.findViewById<View>(R.id.btnRecoverPassword).performClick()
        waitForAlert(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick() // the legal question: yes ticks the box
        idle()
        // Answering the legal question sends nothing, so no account exists yet.
        assertNull(Backend.users.byMail("ana@example.com"))

        // With consent ticked the same tap registers the values set above and leaves for
        // MainActivity.
        sheet.findViewById<View>(R.id.btnRecoverPassword).performClick()
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertStarted(MainActivity::class.java, activity)
        assertNotNull(Backend.users.byMail("ana@example.com"))

        // The legal-terms link opens ExternalActivity with a URL extra ending in the terms path
        // resource.
        sheet.findViewById<View>(R.id.tvLegalTermsCheck).performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(ExternalActivity::class.java.name, terms.component!!.className)
        assertEquals(true, terms.getStringExtra("ExternalActivity\$Url")!!.endsWith(activity.getString(R.string.legal_terms_path)))
    }

    @Test
    fun googleAndFacebookAnswerNotSignedIn() {
        val activity = open()
        activity.binding.btnMainFormGoogle.performClick()
        // Google sign-in is started for a result; feeding RESULT_CANCELED back with no data yields
        // the login_error toast.
        val google = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.login_error), ShadowToast.getTextOfLatestToast())

        activity.binding.btnMainFormFacebook.performClick()
        val facebook = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)
        activity.binding.btnMainFormGoogle.performClick() // the cancelled login let go of the screen
        // A fresh start for result shows the button still responds after the cancelled Facebook
        // login.
        assertNotNull(shadowOf(activity).nextStartedActivityForResult)
    }

    private fun open(): OnBoardingActivity {
        val app = RuntimeEnvironment.getApplication()
        // ANDROID_ID gets a fixed value before the activity is built, so any read of it during
        // setup gets a known value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // setup() takes the activity through create, start, resume and visible, so its views are
        // live on return.
        return Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
    }

    /** Page one (name, e-mail, password, role) and "next", which checks the e-mail on the server. */
    private fun fillPageOne(activity: OnBoardingActivity, mail: String) {
        val form = activity.binding.includeViewRegisterForm.root
        type(form, R.id.etRegisterFormName, "Ana Lopez")
        type(form, R.id.etRegisterFormEmail, mail)
        type(form, R.id.etRegisterFormPassword, "secret12")
        form.findViewById<View>(R.id.etRegisterFormRole).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0) // the role picker's first choice
        activity.sessionButton.performClick()
    }

    /**
     * Setting the text directly fires the field's text watchers, as typing would.
     */
    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    private fun assertStarted(screen: Class<*>, activity: Activity) {
        // nextStartedActivity removes the intent it returns, so each call checks the next start in
        // order.
        assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun assertAlert(activity: Activity, message: Int) {
        // The alert is dismissed after the check so a later waitForAlert cannot pass on this one.
        val dialog = waitForAlert(activity)
        assertEquals(activity.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()
    }

    private fun waitForAlert(activity: Activity): AlertDialog {
        // Waiting on isShowing skips a latest dialog that is already closed.
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * With the default zero duration it runs only tasks already due, without moving the clock.
     */
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Runs the main looper until the condition holds (calls reach the backend on other threads). */
    private fun until(condition: () -> Boolean) {
        // The limit is wall-clock time, 15 seconds, since the awaited work runs on real threads.
        val end = System.currentTimeMillis() + 15_000
        // Idling first lets a condition met by already-posted work pass without any sleep.
        idle()
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The real 20 ms sleep gives backend threads time; the 20 ms idle then runs what they
            // posted and any delayed tasks now due.
            Thread.sleep(20)
            idle(Duration.ofMillis(20))
        }
    }
}
