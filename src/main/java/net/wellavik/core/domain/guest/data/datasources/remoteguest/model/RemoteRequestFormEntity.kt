/*
 * A request form payload with an optional message and optional wedding info, both null unless set.
 */
package net.wellavik.core.domain.guest.data.datasources.remoteguest.model

import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.invitations.RemoteWeddingInfoEntity

data class RemoteRequestFormEntity(
    val message: String? = null,
    val weddingInfo: RemoteWeddingInfoEntity? = null,
)
