package app.countdown

import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.styles.R
import app.ui.base.ViewState
import backend.routes.ChecklistRoutes
import n.a.h.d0.u.b1.e.d.h.vendorcard.MyVendorCardViewModelImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HomeTestApp::class)
class HomeCardsTest {

    @Before
    fun reset() = HomeScreens.reset()

    @After
    fun signOut() = HomeTestApp.signOut()

    @Test
    fun checkingATaskOnTheChecklistCardCompletesIt() {
        val account = HomeScreens.signedIn()
        val (_, home) = HomeScreens.open()
        var check: View? = null
        HomeScreens.until { HomeScreens.shown<View>(home.requireView(), R.id.v_check_container).also { check = it } != null }

        check!!.performClick()

        val tasks = ChecklistRoutes.checklist(account.visitor).tasks
        HomeScreens.until { tasks.count { it.completed } == 1 }
    }

    @Test
    fun aCardThatFailsShowsItsErrorAndLoadsOnRetry() {
        HomeScreens.signedIn()
        val (_, home) = HomeScreens.open()
        val vendors = ViewModelProviders.of(home).get(MyVendorCardViewModelImpl::class.java)
        val states = mutableListOf<ViewState>()
        vendors.state.observeForever { event -> event?.let { states += it.content } }

        val account = backend.Backend.users.byMail("ana@example.com")!!
        HomeTestApp.signOut()
        vendors.get()
        HomeScreens.until { states.lastOrNull() is ViewState.Alert }

        HomeTestApp.signIn(account)
        vendors.get()
        HomeScreens.until { states.lastOrNull() == ViewState.Idle }
        assertEquals(3, vendors.cardEvents.value!!.content.items.size)
    }
}
