/*
 * Opens MainActivity, takes its promo controller and checks the web login dialog it shows. With
 * false as the fourth argument, showDialog loads the login url; with true, it loads the sign-up
 * url. Login results are fed straight to the WebView's session presenter, and the reload callback
 * passed to showDialog counts its calls in reloads.
 */
package loginDialog

import android.os.Looper
import app.core.environment.ApiEnvironment
import app.styles.login.web.WebLoginDialog
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The web login / sign-up dialog as the main screen's login control (MainViewContract.getPromoController) opens it. */
@RunWith(RobolectricTestRunner::class)
class WebLoginDialogTest {

    @Test
    fun opensTheLoginOrSignUpPageAndReloadsTheHostOnceLoggedIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the activity's posted work before the promo controller is read.
        shadowOf(Looper.getMainLooper()).idle()
        val control = main.getPromoController()!!
        var reloads = 0
        control.showDialog({ reloads++ }, null, null, false, null)
        val login = ShadowDialog.getLatestDialog() as WebLoginDialog
        assertTrue(control.isDialogShowing())
        assertEquals(ApiEnvironment.getLoginUrl(), shadowOf(login.webView).lastLoadedUrl)

        // the page's session check answers through its bridge (androidAppUsersProxy): a login reloads the host once
        login.webView.sessionPresenter.onLoginResult("false")
        login.webView.sessionPresenter.onLoginResult("true")
        login.webView.sessionPresenter.onLoginResult("true")
        assertEquals(1, reloads)
        control.dismissDialog()
        assertFalse(control.isDialogShowing())

        // The same controller opens again after dismissDialog; true as the fourth argument selects
        // the sign-up page.
        control.showDialog({ reloads++ }, null, null, true, null)
        val signUp = ShadowDialog.getLatestDialog() as WebLoginDialog
        assertEquals(ApiEnvironment.getSignupUrl(), shadowOf(signUp.webView).lastLoadedUrl)
    }
}
