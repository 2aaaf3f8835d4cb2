package net.wellavik.data.network.models.homescreen

// Shop Data
data class ShopData(
    val response: ShopResponse?
)
