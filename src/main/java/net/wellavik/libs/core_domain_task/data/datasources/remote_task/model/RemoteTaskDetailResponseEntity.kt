package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model

import com.google.gson.JsonElement

/**
 * Every section is nullable because Gson leaves a field null when its key is absent; trackingInfo
 * stays raw JSON with no fixed shape.
 */
data class RemoteTaskDetailResponseEntity(
    val taskDetail: RemoteTaskDetailEntity?,
    val relatedVendorCategory: RemoteRelatedVendorCategoryEntity?,
    val relatedBudget: RemoteBudgetEntity?,
    val relatedArticles: RemoteRelatedArticlesEntity?,
    val savedVendors: RemoteSavedVendorsEntity?,
    val pelraNix: RemotePelraNixEntity?,
    val searchMultileadVendors: RemoteSearchMultileadVendorsEntity?,
    val trackingInfo: JsonElement?
)
