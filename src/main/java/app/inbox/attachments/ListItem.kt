/*
 * The common shape of list entries: a numeric type and a timestamp.
 */
package app.inbox.attachments

interface ListItem {
    val itemType: Int
    val timestamp: Long
}
