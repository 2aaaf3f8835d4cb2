/*
 * Holds a messages section with a title, a pending-messages flag and link, a button, and a list of
 * messages, each carrying nullable fields and a date string computed from its timestamp.
 */
package net.wellavik.data.network.models.vendors

import java.text.SimpleDateFormat
import java.util.Date

data class ProvidersMessages(
    val sectionTitle: String?,
    val hasPendingMessages: Boolean?,
    val button: Button?,
    val pendingMessages: PendingMessages?,
    val items: List<Message>?
) {
    data class PendingMessages(
        val title: String?,
        val link: String?
    )

    data class Button(
        val title: String?,
        val url: String?
    )
    data class Message(
        val id: Int? = null,
        val status: String? = null,
        val url: String? = null,
        val image: String? = null,
        val vendor: String? = null,
        val timestamp: Long? = null,
        val subject: String? = null,
        val text: String? = null
    ) {
        var date: String? = null
            private set
        /**
         * These body properties are outside the constructor, so data class equals, hashCode, copy
         * and toString ignore them.
         */
        var sectionTitle: String? = null
        var buttonTitle: String? = null
        var buttonUrl: String? = null
        val dateFromTimestamp: String?
            get() {
                // The result is null when timestamp is null, and it is formatted again on every
                // read.
                return timestamp?.let {
                    // The timestamp is in seconds, so 1700000000 becomes Date(1700000000000) in
                    // milliseconds, shown in the default locale's short date and time.
                    val date = Date(it * 1000)
                    SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.SHORT, SimpleDateFormat.SHORT).format(date)
                }
            }
    }
}
