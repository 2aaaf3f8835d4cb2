/*
 * Models a conversation response read by Gson: a conversation with its messages and attachments,
 * plus the vendor and its booking state. Every constructor parameter has a default, so missing
 * JSON fields keep these defaults.
 */
package net.wellavik.planner.features.inbox.presentation.fragments.inboxconversation.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps class and field names through shrinking, so Gson's reflection still matches the JSON keys.
 */
@Keep
class ConversationResponse(
	val conversation: Conversation = Conversation(),
	var vendor: Vendor = Vendor()
) {

	/**
	 * This is the wire value, not the ordinal: BOOKED_THIS_VENDOR 1, NOT_A_GOOD_FIT 2 and NONE 0,
	 * unlike their declaration order.
	 */
	val stateId: Int get() = vendor.state.value

	@Keep
	class Conversation(
		val id: String? = null,
		val locked: Boolean = false,
		val messages: List<Message> = emptyList()
	)

	@Keep
	class Message(
		val attachments: List<Attachment> = emptyList(),
		val body: String? = null,
		val date: Int = 0,
		val owner: String = "",
		val read: Boolean = false,
		val title: String? = null,
		val conversationId: String? = null
	)

	@Keep
	class Attachment(
		val title: String = "",
		val url: String = "",
		val value: Any? = null
	)

	/**
	 * state is a var, so it can change after parsing, and stateId always reads the current value.
	 */
	@Keep
	class Vendor(
		val id: Int = 0,
		val imageUrl: String = "",
		val location: String = "",
		val name: String = "",
		val numOfReviews: Int = 0,
		val reviewCount: Int = 0,
		val phone: String = "",
		val url: String = "",
		var state: VendorStateOption = VendorStateOption.NONE
	)

	@Keep
	@Suppress("EnumNaming")
	enum class VendorStateOption(val value: Int) {
		/**
		 * Gson reads the JSON strings "1", "2" and "0" into these constants through
		 * SerializedName; value carries the same number back out.
		 */
		@SerializedName("1") BOOKED_THIS_VENDOR(1),
		@SerializedName("2") NOT_A_GOOD_FIT(2),
		@SerializedName("0") NONE(0)
	}
}
