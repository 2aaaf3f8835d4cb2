/*
 * Carries one article's fields as nullable strings, with Gson mapping the JSON key imageURL to
 * imageUrl.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model

import com.google.gson.annotations.SerializedName

data class RemoteArticleEntity(
    val title: String?,
    val category: String?,
    @SerializedName("imageURL")
    val imageUrl: String?,
    val link: String?
)
