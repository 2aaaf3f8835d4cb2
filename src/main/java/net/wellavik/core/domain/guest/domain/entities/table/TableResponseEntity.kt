package net.wellavik.core.domain.guest.domain.entities.table

/**
 * The table form: the table being edited (none for a new one) and the table shapes to choose from,
 * each with its seat limits.
 */
data class TableResponseEntity(
    val table: TableEntity? = null,
    val tableItemList: List<Item> = emptyList()
) {
    data class Item(
        val type: String = "",
        val name: String = "",
        val minSize: Int = 0,
        val maxSize: Int = 0,
        val size: Int = 0
    )
}
