package net.wellavik.launcher

import app.launcher.state.UserSession
import backend.Account

/** Signs the account in as the app's login does: the session user the cookie header is built from. */
fun signIn(account: Account) {
    UserSession.getInstance().user.apply {
        setIsLogged(true)
        setUc(account.uc)
        setUserId(account.id.toString())
        setUserType("user")
        setPhpSessionId(account.phpSessionId)
    }
}
