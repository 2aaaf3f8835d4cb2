/*
 * Exposes a messages section from a nested inner response through null-safe accessors that follow
 * response then results.
 */
package net.wellavik.datalegacy.api.responses.vendors

import net.wellavik.data.network.models.vendors.ProvidersMessages
import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.api.responses.base.InnerResponse

class DirectoryMessagesResponse : BaseResponse(){

    var response : InnerResponse<ProvidersMessages>? = null

    /**
     * Never null: yields a new empty list when response, results or items is null, so
     * messagesCount is then 0.
     */
    val messages : List<ProvidersMessages.Message>
        get() = response?.results?.items ?: arrayListOf()

    val hasMessages : Boolean
        get() = messagesCount > 0

    val messagesCount : Int
        get() = messages.size

    /**
     * Defaults to false when the chain is null.
     */
    val hasPendingMessages : Boolean
        get() = response?.results?.hasPendingMessages ?: false

    val pendingMessagesTitle : String?
        get() = response?.results?.pendingMessages?.title

    val pendingMessagesUrl : String?
        get() = response?.results?.pendingMessages?.link

    val button : ProvidersMessages.Button?
        get() = response?.results?.button

    val title : String?
        get() = response?.results?.sectionTitle

    /**
     * Rejects an empty title as well as a null one; button must be non-null.
     */
    val isValidResponse: Boolean get() {

        if (title.isNullOrEmpty()) return false
        if (button == null) return false

        return true
    }

}
