package backend.routes

import backend.Api
import backend.Backend
import backend.Call
import backend.Router
import backend.Routes
import backend.Visitor
import backend.response

/** Home tab: `GET tools/main` (MainApi: MainData), from the visitor's profile. */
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
        var ownerPhoto: String? = null,
        var partnerPhoto: String? = null,
        var backgroundPhoto: String? = null,
        val sections: MutableList<String> = mutableListOf("quaneLix", "tasks", "guestList", "vendorsManager", "website")
    )

    fun profile(visitor: Visitor) = visitor.part { Profile(visitor.account?.name) }

    override fun register(router: Router) {
        router.get("${Api.home}/tools/main") { call -> response(main(call)) }
    }

    private fun main(call: Call): Map<String, Any?> {
        val account = call.visitor.account
        val profile = profile(call.visitor)
        val date = profile.weddingDate
        val owner = avatar(profile.ownerName, account?.id ?: 0, 0, profile.ownerPhoto)
        return mapOf(
            "sections" to profile.sections,
            "userData" to mapOf(
                "isLogged" to (account != null),
                "name" to account?.name.orEmpty(),
                "profileUrl" to if (account == null) "" else "https://${Backend.host}/app_menu.php",
                "avatar" to owner,
                "rol" to profile.ownerRole.orEmpty(),
                "numMessages" to 0,
                "urlMessages" to ""
            ),
            "mainInfo" to mapOf(
                "isMarried" to (date != null && date < System.currentTimeMillis() / 1000),
                "titleString" to listOfNotNull(profile.ownerName, profile.partnerName).filter { it.isNotBlank() }.joinToString(" & "),
                "weddingDate" to date,
                "backgroundPhoto" to profile.backgroundPhoto,
                "avatarOwner" to owner,
                "avatarPartner" to avatar(profile.partnerName, 0, 1, profile.partnerPhoto),
                "venueName" to profile.venueName,
                "hasToShowInitPlanner" to (date == null)
            )
        )
    }

    private fun avatar(name: String?, userId: Int, index: Int, photo: String?) =
        if (name.isNullOrBlank() && photo == null) null
        else mapOf("name" to name, "initial" to name?.take(1)?.uppercase(), "userId" to userId, "colorHex" to colors[index], "urlPhoto" to photo)
}
