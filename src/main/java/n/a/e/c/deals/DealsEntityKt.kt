/*
 * Converts deals network models into entities, turning null strings into empty strings and a null
 * id into 0.
 */
package n.a.e.c.deals

import net.wellavik.data.network.models.homescreen.DealsData
import net.wellavik.data.network.models.homescreen.DealsDataItem

val DealsDataItem.toEntity: DealItemEntity
  get() = DealItemEntity(
    id = this.id ?: 0,
    title = this.title ?: "",
    description = this.description ?: "",
    imageUrl = this.image ?: ""
  )

/**
 * Subtitle is taken from the response description; a missing response or item list gives an empty
 * item list, otherwise each item goes through DealsDataItem.toEntity.
 */
val DealsData.toEntity: DealsEntity
  get() = DealsEntity(title = this.response?.title ?: "",
    subtitle =  this.response?.description ?: "",
    actionUrl = this.response?.link?.url ?: "",
    items = (this.response?.items?.map { it.toEntity } ?: ArrayList<DealItemEntity>()) as MutableList<DealItemEntity>
  )
