package app.checklist

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.launcher.state.UserSession
import app.navigation.impl.Navigator
import app.planner.checklist.taskdetail.TaskDetailFragment
import backend.Backend
import br.com.casamentos.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.wellavik.launcher.commons.legacycode.api.models.User
import net.wellavik.launcher.eventually
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import planner.checklist.home.ChecklistFragment

/** Checklist links opened in MainActivity, signed in, with the remote config's native checklist on. */
@RunWith(RobolectricTestRunner::class)
class ChecklistLinksTest {

    private fun openLink(url: String): Navigator {
        Backend.start().reset()
        val account = Backend.users.register("links@example.com", "secret", "Ana")!!
        UserSession.getInstance().user.apply {
            setIsLogged(true)
            setUc(account.uc)
            setUserId(account.id.toString())
            setUserType("user")
            setPhpSessionId(account.phpSessionId)
        }
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("native_checklist_enabled" to true))
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup()
        return GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        UserSession.getInstance().user = User()
        stopKoin()
    }

    @Test
    fun aChecklistLinkShowsTheChecklistAndATaskLinkThatTasksDetail() {
        val navigator = openLink("https://localhost/wedding-to-do-list/")
        eventually { (navigator.getCurrentScreen() as? ChecklistFragment)?.view?.isShown == true }

        val task = openLink("https://localhost/tools/Checklist/task/?idTarea=3")
        eventually { task.getCurrentScreen() is TaskDetailFragment }
        val detail = (task.getCurrentScreen() as TaskDetailFragment).requireView()
        eventually { detail.findViewById<TextView>(R.id.tv_title).text.toString() == "Choose the photographer" }
    }
}
