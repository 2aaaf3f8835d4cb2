package backend.routes

import backend.Account
import backend.Api
import backend.Backend
import backend.Call
import backend.Router
import backend.Routes
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Onboarding and account (OnboardingApi under `app_users/<version>`, DataService's `auth/android/...`):
 * countries and town search, e-mail and sign-up form checks, sign-up (a new account), sign-in by e-mail and
 * password or by a Facebook or Google token given at sign-up, password recovery, push device bind/unbind.
 * Answers carry `{"error": {"code": ...}}` with status 200, as the app reads them.
 */
object OnboardingRoutes : Routes {
    private class Country(val id: String, val code: String, val name: String)
    private class Town(val id: String, val name: String, val regionId: String, val region: String, val countryId: String)

    private val countries = listOf(Country("1", "ES", "Spain"), Country("2", "FR", "France"), Country("3", "US", "United States"))
    private val towns = listOf(
        Town("101", "Madrid", "11", "Madrid", "1"), Town("102", "Barcelona", "12", "Catalonia", "1"),
        Town("201", "Paris", "21", "Ile-de-France", "2"), Town("202", "Lyon", "22", "Rhone", "2"),
        Town("301", "New York", "31", "New York", "3"), Town("302", "Newark", "32", "New Jersey", "3"),
        Town("303", "Boston", "33", "Massachusetts", "3")
    )
    private val mail = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    /** Social sign-ins by the token given at sign-up, and failed password attempts, by account. */
    private val socialTokens = HashMap<String, Account>()
    private val failures = HashMap<Account, Int>()
    /** The push device each account is bound to (DataService binduser). */
    val devices = HashMap<Account, String>()

    override fun register(router: Router) {
        val base = Api.appUsers
        router.get("$base/countries/all") {
            mapOf("result" to countries.map { mapOf("ID_PAIS" to it.id, "CODE_PAIS" to it.code, "DESC_PAIS" to it.name, "URL_PAIS" to "") })
        }
        router.get("$base/cities/search") { call ->
            val text = call.value("searchText").orEmpty().trim()
            mapOf("result" to towns.filter { it.countryId == call.value("idPais") && text.isNotEmpty() && it.name.contains(text, true) }
                .map { mapOf("ID_POBLACION" to it.id, "DESC_POBLACION" to it.name, "ID_REGION" to it.regionId, "DESC_REGION" to it.region) })
        }
        router.post("$base/auth/email/validate") { call -> errorOf(mailError(call.value("mail"))) }
        router.post("$base/auth/signup/validate") { call -> errorOf(formError(call)) }
        router.post("$base/auth/signup") { call -> signUp(call) }
        router.post("$base/auth/signin") { call -> signIn(call) }
        router.post("$base/users/password/recover") { call ->
            if (Backend.users.byMail(call.value("mail").orEmpty()) == null) errorOf(30000) else mapOf("result" to mapOf("success" to true))
        }
        router.get("/auth/appMenuUser.php") { call -> mapOf("result" to menu(call.visitor.account)) }
        router.get("/auth/appMenuDefault.php") { mapOf("result" to menu(null)) }
        router.post("/app_users/${app.core.environment.ApiEnvironment.getCoreVersion()}/auth/android/binduser/{id}") { call ->
            // The app sends no session here (DataService): the user is the one its path names.
            val account = Backend.users.byId(call.param("id")) ?: call.fail(404, "no user ${call.param("id")}")
            devices[account] = call.value("device_token") ?: call.fail(400, "no device_token")
            mapOf("result" to mapOf("device_token" to devices[account]))
        }
        router.post("/app_users/${app.core.environment.ApiEnvironment.getCoreVersion()}/auth/android/unbinduser") { call ->
            val token = call.value("device_token")
            devices.entries.removeIf { it.value == token }
            mapOf("result" to mapOf("device_token" to token))
        }
    }

    /**
     * The web's side menu (WebService, by the web host's session cookie): the signed-in account's header and its
     * links, or a visitor's; the hide-bar and stack-bottom paths of the web tabs.
     */
    private fun menu(account: Account?): Map<String, Any?> {
        val web = "https://${Backend.host}"
        fun item(anchor: String, path: String, badge: Int = 0) = mapOf("anchor" to anchor, "link" to web + path, "type" to "link", "badge" to badge.toString(), "icon" to "")
        val profile = account?.let { HomeRoutes.profile(it.visitor) }
        return mapOf(
            "user" to mapOf(
                "isLogged" to (account != null), "nombre" to account?.name, "rol" to profile?.ownerRole, "avatar" to null,
                "numMessages" to 0, "urlPerfil" to "$web/users-profile.php", "urlMessages" to "$web/users-messages.php"
            ),
            "menu" to if (account == null) listOf(item("Vendors", "/vendors"), item("Inspiration", "/inspiration"))
            else listOf(item("My wedding", "/app_menu.php"), item("Messages", "/users-messages.php"), item("Vendors", "/vendors")),
            "hideBarsUrls" to listOf(mapOf("url" to "/app_menu.php", "visibilityMode" to "none", "lockMode" to "both")),
            "stackBottomUrls" to listOf(mapOf("url" to "/users-messages.php"))
        )
    }

    private fun errorOf(code: Int?): Map<String, Any> = if (code == null) emptyMap() else mapOf("error" to mapOf("code" to code, "message" to "error $code"))

    /** 20593: no e-mail, 20591: not an e-mail, 20592: taken. */
    private fun mailError(value: String?): Int? = when {
        value.isNullOrBlank() -> 20593
        !mail.matches(value) -> 20591
        Backend.users.byMail(value) != null -> 20592
        else -> null
    }

    /** The e-mail's error, else 20590 when a field the account needs is missing or not valid. */
    private fun formError(call: Call): Int? {
        mailError(call.value("mail"))?.let { return it }
        val social = !call.value("access_token_fb").isNullOrEmpty() || !call.value("access_token_google").isNullOrEmpty()
        val password = call.value("password").orEmpty()
        val country = countries.find { it.id == call.value("idPais") }
        val town = towns.find { it.id == call.value("idPoblacion") }
        val valid = call.value("name").orEmpty().trim().length >= 2 && (social || password.length >= 6) &&
            call.value("role").orEmpty().isNotEmpty() && date(call.value("date")) != null && country != null && town?.countryId == country.id
        return if (valid) null else 20590
    }

    private fun signUp(call: Call): Any {
        formError(call)?.let { return errorOf(it) }
        val account = Backend.users.register(call.value("mail")!!, call.value("password").orEmpty(), call.value("name")!!.trim())
            ?: return errorOf(20592)
        listOf("access_token_fb", "access_token_google").mapNotNull { call.value(it) }.filter { it.isNotEmpty() }.forEach { socialTokens[it] = account }
        HomeRoutes.profile(account.visitor).apply {
            ownerName = account.name
            ownerRole = call.value("role")
            weddingDate = date(call.value("date"))
        }
        return mapOf("cookies" to account.cookies())
    }

    /**
     * E-mail and password: 26010 when no account has the e-mail, 26000 for a wrong password, 26100 after five
     * wrong ones. A Facebook or Google token: the account that signed up with it, else 26010 (Facebook) or
     * 26020 (Google), which the app answers with the sign-up form.
     */
    private fun signIn(call: Call): Any {
        val token = call.value("access_token_fb").orEmpty().ifEmpty { call.value("access_token_google").orEmpty() }
        if (token.isNotEmpty()) {
            val account = socialTokens[token]?.takeIf { Backend.users.byMail(it.mail) === it }
                ?: return errorOf(if (call.value("access_token_fb").isNullOrEmpty()) 26020 else 26010)
            return mapOf("cookies" to account.cookies())
        }
        val account = Backend.users.byMail(call.value("mail").orEmpty()) ?: return errorOf(26010)
        if (failures.getOrDefault(account, 0) >= 5) return errorOf(26100)
        if (Backend.users.signIn(account.mail, call.value("password").orEmpty()) == null) {
            failures[account] = failures.getOrDefault(account, 0) + 1
            return errorOf(26000)
        }
        failures.remove(account)
        return mapOf("cookies" to account.cookies())
    }

    /** The sign-up form's "dd/MM/yyyy", in epoch seconds. */
    private fun date(value: String?): Long? = try {
        SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { isLenient = false }.parse(value.orEmpty())!!.time / 1000
    } catch (e: Exception) {
        null
    }
}
