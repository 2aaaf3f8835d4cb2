/*
 * Row models for the settings list: standard items with an id and a title, and button items.
 */
package dravanex.model

sealed class EventFormSettingItem {
    data class StandardItem(
        val id: Int,
        val title: String,
    ) : EventFormSettingItem()

    data class ButtonItem(
        val title: String,
    ) : EventFormSettingItem()
}
