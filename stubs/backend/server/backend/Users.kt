package backend

import com.sun.net.httpserver.HttpExchange
import java.util.UUID

/**
 * Who sent a request. The app sends its session cookies ("UC=...;USER_ID=...;USER_TIPO=...;PHPSESSID=...")
 * in `x-app-session-cookie` (Retrofit 2 clients) or `Cookie` (Retrofit 1 WebService) once signed in: UC
 * names the account. Without a session the visitor is the device (`x-app-users-android-customer-user-id`).
 */
class Users {
    private val accounts = ArrayList<Account>()
    private val devices = HashMap<String, Visitor>()

    /** A new account, or null when the mail is taken. */
    fun register(mail: String, password: String, name: String): Account? =
        if (byMail(mail) != null) null else Account(accounts.size + 1, mail, password, name).also { accounts += it }

    fun byMail(mail: String): Account? = accounts.find { it.mail.equals(mail, ignoreCase = true) }

    fun byId(id: String?): Account? = accounts.find { it.id.toString() == id }

    fun signIn(mail: String, password: String): Account? = byMail(mail)?.takeIf { it.password == password }

    fun visitorOf(exchange: HttpExchange): Visitor {
        val cookies = exchange.requestHeaders.getFirst("x-app-session-cookie") ?: exchange.requestHeaders.getFirst("Cookie")
        val uc = cookies.orEmpty().split(';').map { it.trim().split('=', limit = 2) }.find { it[0] == "UC" }?.getOrNull(1)
        return accounts.find { it.uc == uc }?.visitor
            ?: device(exchange.requestHeaders.getFirst("x-app-users-android-customer-user-id").orEmpty())
    }

    /** A device that is not signed in, by its id (`x-app-users-android-customer-user-id`). */
    fun device(id: String): Visitor = devices.getOrPut(id) { Visitor(null) }

    fun clear() {
        accounts.clear()
        devices.clear()
    }
}

class Account(val id: Int, val mail: String, var password: String, var name: String) {
    val uc: String = UUID.randomUUID().toString()
    val phpSessionId: String = UUID.randomUUID().toString()
    val visitor = Visitor(this)

    /** The session as the app keeps it (net.wellavik.datalegacy.entities.Cookies). */
    fun cookies() = mapOf("PHPSESSID" to phpSessionId, "UC" to uc, "USER_ID" to id.toString(), "USER_TIPO" to "user")
}

/** A signed-in account or a device, with each part's own data, made on first use. */
class Visitor(val account: Account?) {
    private val parts = HashMap<Class<*>, Any>()

    fun <T : Any> part(type: Class<T>, create: () -> T): T = type.cast(parts.getOrPut(type, create))

    inline fun <reified T : Any> part(noinline create: () -> T): T = part(T::class.java, create)
}
