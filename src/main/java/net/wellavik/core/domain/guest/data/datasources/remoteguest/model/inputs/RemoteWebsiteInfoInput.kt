package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs

/**
 * What a new wedding website is made from: the couple's names, the date and the path it lives at.
 */
class RemoteWebsiteInfoInput(
    val userName: String,
    val partnerName: String,
    val weddingDate: Long?,
    val couplePath: String
)
