/*
 * A bare list entry with item type 0 by default and a timestamp.
 */
package app.inbox.attachments

class HeaderItem(
    override val itemType: Int = 0,
    override val timestamp: Long
) : ListItem
