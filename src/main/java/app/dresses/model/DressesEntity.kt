/*
 * Models a dresses section; every field defaults to a blank string, zero or an empty list, so
 * no-argument construction works.
 */
package app.dresses.model

data class DressesEntity(
    val title: String = "",
    val numOfFavoriteDresses: Int = 0,
    val dressesLinkText: String = "",
    val dressesLink: String = "",
    val dressItems : List<DressItemEntity> = ArrayList(),
    val buttonTitle : String = "",
    val buttonLink : String = "",
    val addLinkTitle : String = "",
    val addLinkUrl : String = ""
)
