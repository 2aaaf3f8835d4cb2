package app.inbox.attachments

import app.messages.ui.ExtraInfoCardView

/**
 * Item type defaults to 1; subtitle may be null but must be passed.
 */
class DetailItem(
    override val itemType: Int = 1,
    override val timestamp: Long,
    val title: String,
    extraInfoList: List<ExtraInfoCardView.ExtraInfo> = emptyList(),
    val subtitle: String?
) : ListItem
