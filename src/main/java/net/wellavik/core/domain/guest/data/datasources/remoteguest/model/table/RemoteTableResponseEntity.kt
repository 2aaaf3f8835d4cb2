package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.table

/**
 * The table form: the table being edited (none for a new one) and the table shapes to choose from,
 * each with its seat limits.
 */
data class RemoteTableResponseEntity(
    val table: RemoteTableEntity? = null,
    val tableItemList: List<Item>? = null
) {
    data class Item(
        val type: String? = null,
        val name: String? = null,
        val minSize: Int = 0,
        val maxSize: Int = 0,
        val size: Int = 0
    )
}
