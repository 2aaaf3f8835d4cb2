package conversation.model

/**
 * Every property has a default, so each type can be built with no arguments.
 */
class ConversationBundle(
      val conversation: ConversationData = ConversationData()
    , val vendor: Vendor2 = Vendor2()
) {
    data class ConversationData(
          val id: String = ""
        , val archived : Boolean = false
        , val messages : List<ConversationMessage> = emptyList()
    ) {
        data class ConversationMessage(
              val attachments: List<Any> = emptyList()
            , val body : String? = null
            , val timestamp : Int = 0
            , val owner : String = ""
            , val read : Boolean = false
            , val imageUrl : String? = null
            , val  authSolic : String? = null
        )
    }

    data class Vendor2(
          val id: Int = 0
        , val imageUrl: String = ""
        , val location: String = ""
        , val name: String = ""
        , val reviews: Int = 0
        , val rating: Int = 0
        , val phone: String = ""
        , val url: String = ""
        , val flags: Int = 0
    )
}
