/*
 * Flattens a contest network response into a ContestEntity, replacing each missing nested value
 * with an empty string.
 */
package n.a.e.c.contest

import net.wellavik.data.network.models.homescreen.ContestData

/**
 * A null response leaves all fields empty; buttonText and url both read from the same button
 * object.
 */
val ContestData.toEntity: ContestEntity
  get() = ContestEntity(
    title = this.response?.title ?: "",
    highlighted = this.response?.highlighted ?: "",
    description = this.response?.description ?: "",
    buttonText = this.response?.button?.title ?: "",
    url = this.response?.button?.url ?: "",
    backgroundOriginal = this.response?.background?.original ?: "",
    backgroundRetina = this.response?.background?.retina ?: ""
  )
