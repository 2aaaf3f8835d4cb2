package app.upload.repository

import conversation.model.ConversationBundle
import io.reactivex.Single
import net.wellavik.libraries.base.classes.PojoResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The inbox API under the core URL: one conversation with a vendor, its messages and the files
 * attached to them.
 */
interface ConversationApi {

    @GET("inbox/conversations/{conversationId}")
    fun getConversation(@Path("conversationId") conversationId: String): Single<Response<PojoResponse<ConversationBundle>>>

    @PUT("inbox/conversations/{conversationId}/archived")
    fun setArchived(@Path("conversationId") conversationId: String, @Query("archived") archived: Boolean): Single<Response<Any>>

    @FormUrlEncoded
    @POST("inbox/conversations/{conversationId}/messages")
    fun sendMessage(
        @Path("conversationId") conversationId: String,
        @Field("body") body: String,
        @Field("attachments[]") attachments: List<String>
    ): Single<Response<Any>>

    /**
     * Called on the uploading thread, which waits for the answer.
     */
    @Multipart
    @POST("inbox/attachments")
    fun uploadAttachment(@Part file: MultipartBody.Part): Call<PojoResponse<Map<String, String>>>
}
