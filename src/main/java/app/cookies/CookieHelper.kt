/*
 * Reads and writes the WebView CookieManager store for one fixed set of session keys (UC, USER_ID,
 * USER_TIPO, PHPSESSID, GUID). It converts between those cookies, the UserSession user and a
 * Cookies entity. Every parser splits the cookie header on ";" and then each pair on "=".
 * transform builds a semicolon-joined string with UC first and checks it with isValidCookie, which
 * reads only that first pair. As a singleton object, it also holds one Cookies entity in memory
 * for the whole process.
 */
package app.cookies

import android.annotation.TargetApi
import android.os.Build
import android.text.TextUtils
import android.webkit.CookieManager
import app.core.environment.ApiEnvironment
import app.launcher.state.UserSession
import app.web.config.TextTransformer
import net.wellavik.datalegacy.entities.Cookies
import net.wellavik.launcher.commons.legacycode.api.models.User
import timber.log.Timber

object CookieHelper : TextTransformer {

    /**
     * Only setStoredCookies and getStoredCookies use this field; no other method in this object
     * reads it, and syncCookies takes its Cookies as a parameter instead.
     */
    private var cookies:Cookies? = null

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    internal fun flushCookies() {
        // flush writes the in-memory cookie store to persistent storage; on older API levels
        // nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Timber.tag("LogUsersAndroid").d("Cookie Flush")
            CookieManager.getInstance().flush()
        }
    }

    internal fun setSessionCookies(url: String, domainName: String) {
        val cookieDomain = "; domain=.$domainName"
        // Each key is set to an empty value. Read back as "UC=", getCookieValue yields "" and
        // hasSessionCookie gives false.
        CookieManager.getInstance().setCookie(url, "UC=$cookieDomain")
        CookieManager.getInstance().setCookie(url, "USER_ID=$cookieDomain")
        CookieManager.getInstance().setCookie(url, "USER_TIPO=$cookieDomain")
        CookieManager.getInstance().setCookie(url, "PHPSESSID=$cookieDomain")
    }

    fun getCookieValue(url: String, key: String): String? {
        val cookies = CookieManager.getInstance().getCookie(url)
        if (cookies != null) {
            // Matching is on the exact trimmed name and the first match wins, so "a=1; UC=xyz"
            // with key "UC" gives "xyz". Only the text between the first and second "=" is
            // returned, so "T=a=b" gives "a".
            for (cook in cookies.split(";")) {
                val cookieTuple = cook.trim().split("=")
                if (cookieTuple.size > 1 && cookieTuple[0] == key) {
                    return cookieTuple[1]
                }
            }
        }
        return null
    }

    private fun normalizeCookies(url: String): String {
        val cookieString = getRawCookies(url)
        // These defaults fill any key that is absent: the text "null" for most keys and "0" for
        // USER_ID. isValidCookie rejects a UC of "null".
        var uc = "null"
        var userId = "0"
        var userType = "null"
        var phpSessionId = "null"
        var guid = "null"

        if (cookieString != null && !TextUtils.isEmpty(cookieString)) {
            cookieString.split(";").forEach { cook ->
                val cookieTuple = cook.trim().split("=")
                if (cookieTuple.size > 1) {
                    when (cookieTuple[0]) {
                        "UC" -> uc = cookieTuple[1]
                        "USER_ID" -> userId = cookieTuple[1]
                        "USER_TIPO" -> userType = cookieTuple[1]
                        "GUID" -> guid = cookieTuple[1]
                        "PHPSESSID" -> phpSessionId = cookieTuple[1]
                    }
                }
            }
        }
        // UC must stay first because isValidCookie looks only at the first segment. Example:
        // "UC=abc; GUID=g" becomes "UC=abc;USER_ID=0;USER_TIPO=null;PHPSESSID=null;GUID=g".
        return "UC=$uc;USER_ID=$userId;USER_TIPO=$userType;PHPSESSID=$phpSessionId;GUID=$guid"
    }

    private fun currentUserCookies(): String {
        val user = UserSession.getInstance().user
        // A null field renders as "null" in the template, so a user without uc fails isValidCookie
        // and transform falls back to the WebView cookies.
        return "UC=${user.uc};USER_ID=${user.userId};USER_TIPO=${user.userType};PHPSESSID=${user.phpSessionId};GUID=${user.guid}"
    }

    fun getRawCookies(url: String?) =
        CookieManager.getInstance().getCookie(url)

    fun getStoredCookies() =
        cookies

    fun setStoredCookies(wvCookies: Cookies?) {
        this.cookies = wvCookies
    }

    fun getUserId(): String? {
        val url = ApiEnvironment.getDomain()
        // Returns null when the domain has no cookie header or no USER_ID pair, and "" when the
        // pair is "USER_ID=".
        val cookies = CookieManager.getInstance().getCookie(url) ?: return null
        for (cook in cookies.split(";")) {
            val cookieTuple = cook.trim().split("=")
            if (cookieTuple.size > 1) {
                when (cookieTuple[0]) {
                    "USER_ID" -> return cookieTuple[1]
                }
            }
        }
        return null
    }

    private fun hasCookie(url: String, key: String) =
        getCookieValue(url, key)?.isNotEmpty()?:false

    fun hasSessionCookie(url: String) =
        hasCookie(url, "UC")

    // Valid when the first cookie (UC) has a value other than empty or "null"
    private fun isValidCookie(cookies: String): Boolean {
        var isCookieValid = false
        try {
            // A first segment without "=" makes the [1] index throw, and the catch turns that into
            // false. Example: "UC=abc;..." is valid, "UC=null;..." is not.
            val uCookie = cookies.split(";")[0]
            val ucValue = uCookie.split("=")[1]
            isCookieValid = !TextUtils.isEmpty(ucValue) && !TextUtils.equals(ucValue, "null")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return isCookieValid
    }

    /**
     * Index 0 tells whether a UC pair exists, and index 1 whether it counts as expired; only the
     * first UC pair decides. For a logged-in user with uc "abc", cookie UC=xyz gives [true, true]
     * and UC=abc gives [true, false]. For a logged-out user, any UC gives [true, true]. Without
     * UC, the result is [false, false].
     */
    fun checkLoginState(urlString: String): Array<Boolean> {
        var hasSessionCookie = false
        var sessionExpired = false
        val user = UserSession.getInstance().user
        val cookies = CookieManager.getInstance().getCookie(urlString)
        if (cookies != null) {
            Timber.tag("LogUsersAndroid").d("onPageFinished: %s", urlString)
            for (cook in cookies.split(";")) {
                val cookieTuple = cook.trim().split("=")
                if (cookieTuple.size > 1 && cookieTuple[0] == "UC") {
                    hasSessionCookie = true
                    if (user.isLogged) {
                        val id = user.uc
                        // A logged-in user whose uc is null is never marked expired.
                        if (id != null && id != cookieTuple[1]) {
                            sessionExpired = true
                        }
                    } else {
                        sessionExpired = true
                    }
                    break
                }
            }
        }
        return arrayOf(hasSessionCookie, sessionExpired)
    }

    /**
     * Unlike setSessionCookies and syncCookies, the URL here is ".$domain" and the domain
     * attribute has no leading dot.
     */
    fun setCookie2(domain: String, cookieId: String, cookieValue: String) {
        CookieManager.getInstance().setCookie(
            ".$domain",
            "$cookieId=$cookieValue;domain=$domain"
        )
    }

    fun applyCookiesToUser(cookies: String, currentUser: User) {
        // The passed user is changed in place; keys missing from the string leave its fields as
        // they were, and unknown keys are ignored.
        cookies.split(";").forEach { cook ->
            val cookieTuple = cook.trim().split("=")
            if (cookieTuple.size > 1) {
                when (cookieTuple[0]) {
                    "UC" -> currentUser.uc = cookieTuple[1]
                    "USER_ID" -> currentUser.userId = cookieTuple[1]
                    "USER_TIPO" -> currentUser.userType = cookieTuple[1]
                    "GUID" -> currentUser.guid = cookieTuple[1]
                    "PHPSESSID" -> currentUser.phpSessionId = cookieTuple[1]
                }
            }
        }
    }

    fun syncCookies(url: String, domainName: String, cookies: Cookies) {
        val cookieDomain = "; domain=.$domainName"
        // Only four keys are written here, so GUID is left untouched. A null field would be stored
        // as the text "null".
        CookieManager.getInstance().setCookie(url, "UC=${cookies.uC}$cookieDomain")
        CookieManager.getInstance().setCookie(url, "USER_ID=${cookies.userId}$cookieDomain")
        CookieManager.getInstance().setCookie(url, "USER_TIPO=${cookies.userType}$cookieDomain")
        CookieManager.getInstance().setCookie(url, "PHPSESSID=${cookies.phpSessionId}$cookieDomain")
    }

    // Prefers the current user's session cookies, falling back to the WebView cookies of the domain
    override fun transform(domain: String): String {
        val uCookies = this.currentUserCookies()
        // "" is returned when neither source has a usable UC; addHeaders then leaves out the
        // session headers.
        var cookiesToUse: String = ""
        if (isValidCookie(uCookies)) {
            cookiesToUse = uCookies
        } else {
            val nCookies = this.normalizeCookies(domain)
            if (isValidCookie(nCookies)) {
                cookiesToUse = nCookies
            }
        }
        return cookiesToUse
    }
}
