package guestlist

import backend.Account
import backend.Backend
import backend.routes.GuestListRoutes
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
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

    /** The signed-in user's guest list on the backend. */
    val book: GuestListRoutes.GuestBook get() = account!!.visitor.part { GuestListRoutes.GuestBook() }

    /** A view model or presenter as the screens get it from Koin. */
    inline fun <reified T : Any> get(vararg parameters: Any?): T = GlobalContext.get().get { parametersOf(*parameters) }
}
