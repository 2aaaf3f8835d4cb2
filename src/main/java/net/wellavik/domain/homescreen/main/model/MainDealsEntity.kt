package net.wellavik.domain.homescreen.main.model

import net.wellavik.data.network.models.homescreen.MainDealsItems

/**
 * The special-offers prompt: its deals and the "view all" link.
 */
data class MainDealsEntity(
    val items: List<MainDealsItems>,
    val linkTitle: String,
    val linkUrl: String
)
