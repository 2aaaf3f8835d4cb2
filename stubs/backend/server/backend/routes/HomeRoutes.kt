package backend.routes

import backend.Api
import backend.Backend
import backend.Call
import backend.Router
import backend.Routes
import backend.Visitor
import backend.response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Home tab (the app.tools.api clients on the core URL): `tools/main` (header, user menu, the cards to
 * show, the special offers layer), each card's `tools/main/...` endpoint, the deals opt-in and
 * impressions, the vendor team (search, add, booked), the profile editor (`tools/editFront`) and the
 * photo uploads. The checklist card's `tools/main/tasks` is ChecklistRoutes'.
 */
object HomeRoutes : Routes {
    private val colors = listOf("#E57373", "#64B5F6")

    /** The couple's profile (tools/editFront edits it) and the cards the home shows, in order. */
    class Profile(
        var ownerName: String?,
        var ownerRole: String? = null,
        var partnerName: String? = null,
        var partnerRole: String? = null,
        /** epoch seconds */
        var weddingDate: Long? = null,
        var venueName: String? = null,
        var venueId: String? = null,
        var ownerPhoto: String? = null,
        var partnerPhoto: String? = null,
        var backgroundPhoto: String? = null,
        val sections: MutableList<String> = mutableListOf("quaneLix", "tasks", "guestList", "vendorsManager", "website")
    )

    /** A vendor of the catalogue the vendor search looks in. */
    class Vendor(val id: String, val name: String, val town: String, val categoryId: String)

    /** The visitor's home data besides the profile: vendor team, deals, uploads, wedding website. */
    class Home {
        /** category id -> (vendor, booked) */
        val team = LinkedHashMap<String, Pair<Vendor, Boolean>>()
        val optedInDeals = LinkedHashSet<Int>()
        val printedDeals = LinkedHashSet<Int>()
        var uploads = 0
        var websiteUrl: String? = null
        var guestAppInstalled = false
    }

    /** Vendor categories of the team card: id, name, icon. */
    val categories = listOf(Triple("1", "Venues", "icon_venues"), Triple("2", "Photographers", "icon_photo"), Triple("3", "Caterers", "icon_catering"))

    val vendors = listOf(
        Vendor("101", "Hacienda Los Olivos", "Sevilla", "1"), Vendor("102", "Finca La Alameda", "Madrid", "1"),
        Vendor("103", "Palacio de Oriente", "Madrid", "1"), Vendor("201", "Luz Fotografía", "Madrid", "2"),
        Vendor("202", "Olivia Photo", "Valencia", "2"), Vendor("301", "Catering Delicias", "Sevilla", "3")
    )

    /** The deals the home offers: id, name, title. */
    val deals = listOf(
        Triple(11, "Hacienda Los Olivos", "10% off the venue"), Triple(12, "Luz Fotografía", "Free engagement shoot"),
        Triple(13, "Catering Delicias", "Free tasting menu")
    )

    fun profile(visitor: Visitor) = visitor.part { Profile(visitor.account?.name) }

    fun home(visitor: Visitor) = visitor.part { Home() }

    override fun register(router: Router) {
        val main = "${Api.home}/tools/main"
        router.get(main) { call -> response(main(call)) }
        router.get("$main/stats") { call -> response(stats(call.visitor)) }
        router.get("$main/guestList") { call -> response(guestList(call.visitor)) }
        router.get("$main/guestApp") { call ->
            home(call.visitor).guestAppInstalled = call.value("isGuestAppInstalled") == "1"
            response(guestApp(call.visitor))
        }
        router.get("$main/vendors") { call -> signedIn(call); response(team(call.visitor)) }
        router.get("$main/vendors/search") { call -> search(call) }
        router.post("$main/vendors/add") { call -> addVendor(call) }
        router.get("$main/website") { call -> response(website(call.visitor)) }
        router.get("$main/contest") { response(link("Win your honeymoon", "Join the contest", "/contest", "Every task you complete is a ticket.")) }
        router.get("$main/shop") { response(link("Wedding shop", "Visit the shop", "/shop", "Invitations, favours and more.")) }
        router.get("$main/registry") { response(link("Gift registry", "Start your registry", "/registry", "Let guests choose your gifts.")) }
        router.get("$main/share/realwedding") { response(mapOf("title" to "Share your wedding", "description" to "Inspire other couples.", "button" to mapOf("title" to "Get started", "url" to "/realwedding"))) }
        router.get("$main/dresses") { response(dresses()) }
        router.get("$main/review") { call -> response(review(call.visitor)) }
        router.get("$main/recommendations") { call -> response(recommended(null)) }
        router.get("$main/recommendations/filtered") { call -> response(recommended(call.value("categId"))) }
        router.get("$main/keepSearching") { call -> response(recommended(null)) }
        router.get("$main/keepSearching/filtered") { call -> response(recommended(call.value("categId"))) }
        router.get("$main/deals") { call -> response(dealsCard(call.visitor)) }
        router.post("$main/deals/optIn") { call ->
            val ids = call.values("dealIds[]").map { it.toIntOrNull() ?: call.fail(400, "bad deal $it") }
            if (ids.isEmpty() || ids.any { id -> deals.none { it.first == id } }) call.fail(400, "no such deals $ids")
            home(call.visitor).optedInDeals += ids
            mapOf<String, Any>()
        }
        router.put("$main/deals/{dealId}/print") { call ->
            val id = call.intParam("dealId")
            if (deals.none { it.first == id }) call.fail(404, "no deal $id")
            home(call.visitor).printedDeals += id
            mapOf<String, Any>()
        }
        router.post("$main/upload/avatar") { call -> upload(call, call.value("role") ?: call.fail(400, "no role")) }
        router.post("$main/upload/background") { call -> upload(call, null) }
        router.get("${Api.home}/tools/editFront") { call -> response(editForm(call.visitor)) }
        router.patch("${Api.home}/tools/editFront") { call -> edit(call); mapOf("updated" to true) }
    }

    private fun signedIn(call: Call) = call.visitor.account ?: call.fail(401, "not signed in")

    private fun main(call: Call): Map<String, Any?> {
        val account = call.visitor.account
        val profile = profile(call.visitor)
        val home = home(call.visitor)
        val date = profile.weddingDate
        val owner = avatar(profile.ownerName, account?.id ?: 0, 0, profile.ownerPhoto)
        val offers = deals.filter { it.first !in home.optedInDeals }
        return mapOf(
            "sections" to profile.sections,
            "userData" to mapOf(
                "isLogged" to (account != null),
                "name" to account?.name.orEmpty(),
                "profileUrl" to if (account == null) "" else "https://${Backend.host}/app_menu.php",
                "avatar" to owner,
                "rol" to profile.ownerRole.orEmpty(),
                "numMessages" to 0,
                "urlMessages" to "https://${Backend.host}/messages",
                "menu" to if (account == null) null else menu()
            ),
            "mainInfo" to mapOf(
                "isMarried" to (date != null && date < System.currentTimeMillis() / 1000),
                "titleString" to listOfNotNull(profile.ownerName, profile.partnerName).filter { it.isNotBlank() }.joinToString(" & "),
                "weddingDate" to date,
                "backgroundPhoto" to profile.backgroundPhoto,
                "avatarOwner" to owner,
                "avatarPartner" to avatar(profile.partnerName, 0, 1, profile.partnerPhoto),
                "venueName" to profile.venueName,
                "website" to home.websiteUrl?.let { mapOf("title" to "Our wedding website", "url" to it, "highlighted" to true) },
                "alerts" to emptyList<Any>(),
                "pendingMessages" to pendingMessages(call.visitor),
                "hasToShowInitPlanner" to (date == null)
            ),
            "dealsLayer" to if (account == null || offers.size < 2) null else mapOf(
                "items" to offers.take(2).map { (id, name, title) ->
                    mapOf("id" to id.toString(), "name" to name, "title" to title, "description" to "Only for couples of the app", "image" to "", "isNew" to true)
                },
                "link" to mapOf("title" to "View all deals", "url" to "https://${Backend.host}/deals")
            )
        )
    }

    /** The reminder of the vendors' answers the couple has not read yet (InboxRoutes), or null. */
    private fun pendingMessages(visitor: Visitor): Map<String, String>? {
        val unread = InboxRoutes.inbox(visitor).conversations.count { c -> c.messages.any { it.owner == "vendor" && !it.read } }
        return if (unread == 0) null else mapOf("title" to "$unread unread messages", "link" to "https://${Backend.host}/inbox/")
    }

    private fun menu() = listOf(
        menuItem("My wedding", "/app_menu.php", submenu = listOf(menuItem("Checklist", "/tools/Checklist"), menuItem("Budget", "/tools/Budget"))),
        menuItem("Messages", "/messages", badge = 0),
        menuItem("Settings", "/settings")
    )

    private fun menuItem(title: String, path: String, badge: Int = 0, submenu: List<Any>? = null) =
        mapOf("title" to title, "icon" to "", "url" to "https://${Backend.host}$path", "badge" to badge, "submenu" to submenu)

    private fun avatar(name: String?, userId: Int, index: Int, photo: String?) =
        if (name.isNullOrBlank() && photo == null) null
        else mapOf("name" to name, "initial" to name?.take(1)?.uppercase(), "userId" to userId, "colorHex" to colors[index], "urlPhoto" to photo)

    private fun stats(visitor: Visitor): Map<String, Any> {
        val tasks = ChecklistRoutes.checklist(visitor).tasks
        val expenses = ChecklistRoutes.checklist(visitor).expenses
        val team = home(visitor).team
        val seats = guestBook(visitor).events.first().seats.values
        return mapOf("items" to listOf(
            statItem("Vendors", "vendors", team.values.count { it.second }, categories.size, "/tools/Vendors"),
            statItem("Tasks", "task", tasks.count { it.completed }, tasks.size, "/tools/Checklist"),
            statItem("Guests", "guests", seats.count { it.status == 1 }, seats.size, "/tools/Guests"),
            statItem("Budget", "budget", expenses.sumOf { it.paid.toInt() }, expenses.sumOf { it.estimatedCost.toInt() }, "/tools/Budget")
        ))
    }

    /** One stats row: its count shown as label, "of total" as secondaryLabel (ToolsStatsMapper), the type of its icon. */
    private fun statItem(title: String, type: String, num: Int, total: Int, path: String) =
        mapOf("title" to title, "secondaryLabel" to "of $total", "url" to "https://${Backend.host}$path", "num" to num.toString(), "total" to total.toString(), "label" to num.toString(), "type" to type)

    /** The couple's guest list (GuestListRoutes), counted in the wedding: its guests, their RSVP and their tables. */
    private fun guestBook(visitor: Visitor) = visitor.part { GuestListRoutes.GuestBook() }

    private fun guestList(visitor: Visitor): Map<String, Any> {
        val seats = guestBook(visitor).events.first().seats.values
        return mapOf(
            "title" to "Guest list", "description" to "Who is coming to your wedding",
            "items" to listOf(
                mapOf("title" to "Guests", "num" to seats.size, "type" to "guests"),
                mapOf("title" to "Attending", "num" to seats.count { it.status == 1 }, "type" to "attending"),
                mapOf("title" to "Pending", "num" to seats.count { it.status == 0 }, "type" to "pending"),
                mapOf("title" to "Seated", "num" to seats.count { it.tableId != 0 }, "type" to "seated")
            ),
            "link" to mapOf("title" to "Manage guests", "url" to "/tools/Guests")
        )
    }

    private fun guestApp(visitor: Visitor) = mapOf(
        "title" to "Your guests' photos", "description" to "Collect every photo of your wedding.",
        "link" to mapOf("title" to if (home(visitor).guestAppInstalled) "Open the album" else "Download the app", "url" to "/guestapp"),
        "items" to emptyList<Any>()
    )

    private fun team(visitor: Visitor): Map<String, Any?> {
        val team = home(visitor).team
        return mapOf(
            "totalVendors" to categories.size.toString(),
            "hiredVendors" to team.values.count { it.second }.toString(),
            "title" to "My vendors",
            "button" to mapOf("title" to "View all", "url" to "/tools/Vendors"),
            "items" to categories.map { (id, name, icon) ->
                val vendor = team[id]?.first
                mapOf(
                    "name" to vendor?.name, "image" to null,
                    "editUrl" to vendor?.let { "https://${Backend.host}/vendors/${it.id}" },
                    "removeUrl" to vendor?.let { "https://${Backend.host}/vendors/${it.id}/remove" },
                    "categoryId" to id, "categoryIcon" to icon, "categoryDescription" to name,
                    "categoryUrl" to "/vendors/$id", "categoryUrlTools" to "/tools/Vendors/$id",
                    "canAdd" to (vendor == null)
                )
            }
        )
    }

    /** Vendors of a category whose name contains the text (ignoring case), with the link to add one that is not listed. */
    private fun search(call: Call): Map<String, Any> {
        signedIn(call)
        val text = call.value("search")?.trim().orEmpty()
        val category = call.value("idCateg") ?: call.fail(400, "no category")
        if (categories.none { it.first == category }) call.fail(404, "no category $category")
        val found = if (text.isEmpty()) emptyList() else vendors.filter { it.categoryId == category && it.name.contains(text, ignoreCase = true) }
        return mapOf("results" to mapOf(
            "items" to found.map { mapOf("idEmpresa" to it.id, "nombreEmpresa" to it.name, "nombrePoblacion" to it.town) },
            "bottomLink" to mapOf("title" to "Add a vendor", "url" to "https://${Backend.host}/tools/Vendors/$category/new")
        ))
    }

    /** Puts the vendor in the team under its category (booked when reserved is 1); the reply's url is the team page. */
    private fun addVendor(call: Call): Map<String, Any> {
        signedIn(call)
        val vendor = vendors.find { it.id == call.value("vendorId") } ?: call.fail(404, "no vendor ${call.value("vendorId")}")
        if (vendor.categoryId != call.value("idCateg")) call.fail(400, "vendor ${vendor.id} is not in category ${call.value("idCateg")}")
        home(call.visitor).team[vendor.categoryId] = vendor to (call.value("reserved") == "1")
        return mapOf("url" to "https://${Backend.host}/tools/Vendors/${vendor.categoryId}")
    }

    private fun website(visitor: Visitor): Map<String, Any?> {
        val url = home(visitor).websiteUrl
        return if (url == null) mapOf(
            "title" to "Wedding website", "description" to "Create your website in minutes.", "type" to "step0",
            "link" to mapOf("title" to "Create", "url" to "/website/create"),
            "items" to listOf(mapOf("name" to "Classic", "thumb" to "", "thumb2x" to ""), mapOf("name" to "Modern", "thumb" to "", "thumb2x" to ""))
        ) else mapOf(
            "title" to "Wedding website", "type" to "step2", "imageUrl" to "", "numVisits" to "0",
            "link" to mapOf("title" to url, "url" to url), "editLink" to mapOf("title" to "Edit", "url" to "/website/edit"),
            "shareLink" to mapOf("title" to "Share", "url" to url)
        )
    }

    private fun link(title: String, action: String, path: String, description: String) = mapOf(
        "title" to title, "description" to description, "highlighted" to "", "button" to mapOf("title" to action, "url" to path),
        "link" to mapOf("title" to action, "url" to path), "background" to mapOf("original" to "", "retina" to "")
    )

    private fun dresses() = mapOf(
        "title" to "Wedding dresses", "num" to "2",
        "dresses" to listOf(mapOf("id" to "1", "img" to "", "url" to "/dresses/1"), mapOf("id" to "2", "img" to "", "url" to "/dresses/2")),
        "link" to mapOf("title" to "View all", "url" to "/dresses"), "addLink" to mapOf("title" to "Add", "url" to "/dresses/add")
    )

    /** The first vendor of the team to review; with no team nothing to review (a null response: the card's fields empty). */
    private fun review(visitor: Visitor): Map<String, Any?>? {
        val team = home(visitor).team
        val vendor = team.values.firstOrNull()?.first ?: return null
        return mapOf(
            "title" to "Review your vendors", "vendor" to vendor.name, "image" to "",
            "link" to "https://${Backend.host}/reviews/new/${vendor.id}?rating=", "legendTitle" to "How was it?", "legend" to "Help other couples",
            "moreVendorsURL" to "https://${Backend.host}/reviews", "resume" to mapOf("label" to "You reviewed %d of %d vendors", "value1" to 0, "value2" to team.size)
        )
    }

    private fun recommended(category: String?): Map<String, Any?> {
        val shown = vendors.filter { category == null || it.categoryId == category }
        return mapOf(
            "title" to "Recommended vendors",
            "button" to mapOf("title" to "View all", "url" to "/vendors"),
            "categories" to categories.map { (id, name, icon) -> mapOf("title" to name, "categId" to id, "thumbId" to id, "categoryIcon" to icon, "categoryURL" to "/vendors/$id", "categoryURLTools" to "/tools/Vendors/$id") },
            "items" to shown.map { mapOf("title" to it.name, "image" to "", "url" to "https://${Backend.host}/vendors/${it.id}", "label" to it.town, "isMatch" to false, "rating" to 4.5, "numReviews" to 10, "saved" to false) }
        )
    }

    private fun dealsCard(visitor: Visitor): Map<String, Any?> {
        val opted = home(visitor).optedInDeals
        return mapOf(
            "title" to "Deals", "description" to "Offers for your wedding",
            "link" to mapOf("title" to "View all", "url" to "/deals"),
            "items" to deals.filter { it.first !in opted }.map { (id, name, title) -> mapOf("id" to id, "name" to name, "title" to title, "description" to "", "image" to "") }
        )
    }

    /** Keeps the photo (avatar of the owner or partner, or the cover when role is null) and answers its URL. */
    private fun upload(call: Call, role: String?): Map<String, Any?> {
        signedIn(call)
        val file = call.parts["file"] ?: call.fail(400, "no file")
        if (file.bytes.isEmpty()) call.fail(400, "empty file")
        val home = home(call.visitor)
        val url = "https://${Backend.host}/photos/${call.visitor.account!!.id}/${++home.uploads}.jpg"
        val profile = profile(call.visitor)
        when (role) {
            null -> profile.backgroundPhoto = url
            "owner" -> profile.ownerPhoto = url
            "partner" -> profile.partnerPhoto = url
            else -> call.fail(400, "bad role $role")
        }
        return response(if (role == null) mapOf("img" to url) else mapOf("img" to url, "role" to role))
    }

    private fun editForm(visitor: Visitor): Map<String, Any?> {
        val profile = profile(visitor)
        val venue = vendors.find { it.id == profile.venueId }
        return mapOf(
            "isMarried" to false,
            "weddingDate" to profile.weddingDate,
            "backgroundPhoto" to profile.backgroundPhoto,
            "formData" to mapOf(
                "ownerName" to profile.ownerName, "ownerRole" to profile.ownerRole,
                "partnerName" to profile.partnerName, "partnerRole" to profile.partnerRole,
                "avatarPhotoOwner" to avatar(profile.ownerName, visitor.account?.id ?: 0, 0, profile.ownerPhoto),
                "avatarPhotoPartner" to avatar(profile.partnerName, 0, 1, profile.partnerPhoto),
                "vendor" to mapOf(
                    "name" to profile.venueName, "id" to profile.venueId, "listed" to (venue != null),
                    "categoryId" to 1, "categoryIcon" to "icon_venues", "categoryDescription" to "Venues",
                    "categoryUrl" to "/vendors/1", "categoryUrlTools" to "/tools/Vendors/1"
                )
            )
        )
    }

    private val day = SimpleDateFormat("yyyy/MM/dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** The editor's fields that are sent (names, roles, date yyyy/MM/dd, venue); the others stay. */
    private fun edit(call: Call) {
        signedIn(call)
        val profile = profile(call.visitor)
        call.value("ownerName")?.let { profile.ownerName = it.trim() }
        call.value("ownerRole")?.let { profile.ownerRole = it }
        call.value("partnerName")?.let { profile.partnerName = it.trim() }
        call.value("partnerRole")?.let { profile.partnerRole = it }
        call.value("date")?.let { profile.weddingDate = (runCatching { day.parse(it) }.getOrNull() ?: call.fail(400, "bad date $it")).time / 1000 }
        call.value("vendorName")?.let { profile.venueName = it }
        call.value("vendorId")?.let { profile.venueId = it.ifEmpty { null } }
    }
}
