package app.inbox.attachments

import app.messages.ui.ExtraInfoCardView

/**
 * Item type defaults to 1; body may be null but must be passed.
 */
class DetailItem(
    override val itemType: Int = 1,
    override val timestamp: Long,
    val detail: String,
    extraInfoList: List<ExtraInfoCardView.ExtraInfo> = emptyList(),
    val body: String?
) : ListItem
