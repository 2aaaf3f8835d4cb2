package backend.routes

import backend.Api
import backend.Call
import backend.Reply
import backend.Router
import backend.Routes
import java.util.concurrent.ConcurrentHashMap

/**
 * The web shell's server side: the push devices of the app (DataService under `auth/android/...`: register,
 * bind to a user, unbind, heartbeat of a silent push, app sessions), the reviews of the review prompt
 * (`android/review`) and the website's uploader (`/uploaders/appUploader.php`, WebService), which keeps the
 * image and answers with the page's callback. Devices are kept by their push token, as the push server does.
 */
object WebRoutes : Routes {

    class Session(val fromBackground: Int, val start: Long, val end: Long, val userId: Int)

    class Review(val review: String, val comments: String, val userId: String, val version: String, val model: String)

    class Device(val token: String) {
        var version: String? = null
        var customUserId: String? = null
        var userId: Int? = null
        var heartbeats = 0
        val sessions = mutableListOf<Session>()
        val reviews = mutableListOf<Review>()
    }

    class Upload(val type: String, val userId: String, val bytes: ByteArray)

    private val devices = ConcurrentHashMap<String, Device>()
    private val uploads = mutableListOf<Upload>()

    /** The device of a push token (made on its first call), as the tests read it back. */
    fun device(token: String): Device = devices.getOrPut(token) { Device(token) }

    fun uploads(): List<Upload> = uploads

    private fun Call.device(): Device = device(value("device_token").orEmpty().ifEmpty { fail(400, "no device_token") })

    /** DataService's Result: the value under "result". */
    private fun result(value: Any?) = mapOf("result" to value)

    private fun Device.json() = mapOf(
        "idCustomUser" to customUserId, "deviceToken" to token, "version" to version, "idItem" to (userId ?: 0), "active" to 1
    )

    override fun register(router: Router) {
        val users = "${Api.appUsers}/auth/android"
        router.post("$users/register") { call ->
            val device = call.device()
            device.version = call.value("version")
            device.customUserId = call.value("id_custom_user")
            result(device.json())
        }
        router.post("$users/binduser/{id}") { call ->
            call.device().apply { userId = call.intParam("id") }.let { result(it.json()) }
        }
        router.post("$users/unbinduser") { call ->
            call.device().apply { userId = null }.let { result(it.json()) }
        }
        router.post("$users/heartbeat") { call ->
            val device = call.device()
            device.version = call.value("version")
            device.heartbeats++
            result(null)
        }
        router.post("$users/trackappsession") { call ->
            val device = call.device()
            val start = call.value("init_session_ts")?.toLongOrNull() ?: call.fail(400, "no init_session_ts")
            val end = call.value("end_session_ts")?.toLongOrNull() ?: call.fail(400, "no end_session_ts")
            if (end < start) call.fail(400, "the session ends before it starts")
            device.customUserId = call.value("id_for_vendor")
            device.sessions += Session(call.value("from_background")?.toIntOrNull() ?: 0, start, end, call.value("id_item")?.toIntOrNull() ?: 0)
            result(device.json())
        }
        router.post("${Api.appUsers}/android/review") { call ->
            val review = Review(call.value("review").orEmpty(), call.value("comments").orEmpty(), call.value("id_user").orEmpty(),
                call.value("version").orEmpty(), call.value("model").orEmpty())
            if (review.comments.isBlank()) call.fail(400, "no comments")
            call.device().reviews += review
            result(null)
        }
        router.post("/uploaders/appUploader.php") { call ->
            val file = call.parts["Filedata"] ?: call.fail(400, "no Filedata")
            if (file.bytes.isEmpty()) call.fail(400, "empty file")
            val upload = Upload(call.value("type").orEmpty(), call.value("id").orEmpty(), file.bytes)
            synchronized(uploads) { uploads += upload }
            mapOf("errorCode" to 0, "message" to "", "callback" to "mobile_uploader_done('${uploads.size}');")
        }
    }
}
