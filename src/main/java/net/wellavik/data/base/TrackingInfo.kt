package net.wellavik.data.base

//TODO: Investigate change val into var?
open class TrackingInfo(
    val title: String?,
    val url: String?,
    val path: String?,
    val reduced: String?,
    val customDimensions: Map<String,String>?,
    val contentGroups: Map<String, String>?
)
