package guestlist

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.guestlist.map.addguest.GuestListFragment
import app.navigation.impl.Navigator
import backend.Account
import backend.Backend
import backend.Visitor
import br.com.casamentos.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import backend.routes.GuestListRoutes
import inbox.tap
import net.wellavik.launcher.presentation.screens.main.MainActivity
import net.wellavik.launcher.until
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import net.wellavik.launcher.signIn

/**
 * The guest list of a user signed in to the backend stand-in, as MainApplication (the manifest's) runs the
 * app: its Koin hands out the screens' view models.
 */
object GuestBook {
    private var account: Account? = null

    /** Signs a new account in as the app's login does: the session user the cookie header is built from. */
    fun signIn() {
        val signedIn = Backend.users.register("ana@example.com", "secret", "Ana")!!
        account = signedIn
        signIn(signedIn)
    }

    /** The signed-in user on the backend. */
    val visitor: Visitor get() = account!!.visitor

    /** The signed-in user's guest list on the backend. */
    val book: GuestListRoutes.GuestBook get() = visitor.part { GuestListRoutes.GuestBook() }

    /** A view model or presenter as the screens get it from Koin. */
    inline fun <reified T : Any> get(vararg parameters: Any?): T = GlobalContext.get().get { parametersOf(*parameters) }

    /**
     * Opens MainActivity with [link] as the deep-link router gets it (the guest-list branch, or the address
     * collector's, both behind native_guestlist_enabled) and waits for the guest list it shows on the tab's stack, loaded.
     */
    fun open(link: String = "https://localhost/wedding-guest-list/"): GuestListFragment {
        if (account == null) signIn()
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("native_guestlist_enabled" to true))
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val navigator: Navigator = GlobalContext.get().get()
        // the list's content shows once the guest list is loaded
        until { (navigator.getCurrentScreen() as? GuestListFragment)?.view?.findViewById<View>(R.id.swipe_to_refresh)?.isShown == true }
        return navigator.getCurrentScreen() as GuestListFragment
    }
}

/** The sheet or dialog of type [T] that [host] shows, once it has its view. */
inline fun <reified T : Fragment> shown(host: Fragment): T {
    until { host.childFragmentManager.fragments.any { it is T && it.view != null } }
    return host.childFragmentManager.fragments.last { it is T } as T
}

/**
 * This fragment as the system rebuilds it once the app's process, ended in the background, is restored
 * (recreating MainActivity itself stops at its web tab): a new instance through the fragment factory, with
 * the arguments and the saved state that its fragment manager keeps, and new view models.
 */
fun <T : Fragment> T.rebuilt(): T {
    val manager = parentFragmentManager
    val state = manager.saveFragmentInstanceState(this)
    val (arguments, container, tag) = Triple(arguments, id, tag)
    manager.beginTransaction().remove(this).commitNow()
    @Suppress("UNCHECKED_CAST")
    val copy = manager.fragmentFactory.instantiate(javaClass.classLoader!!, javaClass.name) as T
    copy.arguments = arguments
    copy.setInitialSavedState(state)
    if (copy is DialogFragment) copy.showNow(manager, tag) else manager.beginTransaction().add(container, copy, tag).commitNow()
    return copy
}

/** The view of this tree whose text starts with [text]. */
fun View.withText(text: String): TextView? = when {
    this is TextView && this.text.toString().startsWith(text) -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
    else -> null
}

/** Taps the view that shows [text], or the nearest of its parents that listens to taps. */
fun View.tapText(text: String) {
    var view: View = withText(text)!!
    while (!view.hasOnClickListeners() && view !== this) view = view.parent as View
    tap(view)
}

/** The view [id] of the row (the nearest parent of the view that shows [text]) that holds one. */
fun View.rowOf(text: String, id: Int): View {
    var row = withText(text)!!.parent as View
    while (row.findViewById<View>(id) == null) row = row.parent as View
    return row.findViewById(id)
}
