package conversation.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so each type can be built with no arguments. Fields whose name
 * differs from the API's key carry that key, so the bundle converts to the screen's model.
 */
class ConversationBundle(
      val conversation: ConversationData = ConversationData()
    , val vendor: Vendor2 = Vendor2()
) {
    data class ConversationData(
          val id: String = ""
        , @SerializedName("locked") val archived : Boolean = false
        , val messages : List<ConversationMessage> = emptyList()
    ) {
        data class ConversationMessage(
              val attachments: List<Any> = emptyList()
            , val body : String? = null
            , @SerializedName("date") val timestamp : Int = 0
            , val owner : String = ""
            , val read : Boolean = false
            , val imageUrl : String? = null
            , @SerializedName("conversationId") val  authSolic : String? = null
            , val title : String? = null
        )
    }

    data class Vendor2(
          val id: Int = 0
        , val imageUrl: String = ""
        , val location: String = ""
        , val name: String = ""
        , @SerializedName("numOfReviews") val reviews: Int = 0
        , @SerializedName("reviewCount") val rating: Int = 0
        , val phone: String = ""
        , val url: String = ""
        , @SerializedName("state") val flags: Int = 0
    )
}
