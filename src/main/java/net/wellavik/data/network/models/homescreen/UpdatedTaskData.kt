/*
 * Task update reply: adds the nullable updated TaskItemData to DefaultResponse.
 */
package net.wellavik.data.network.models.homescreen

import net.wellavik.data.network.response.DefaultResponse

data class UpdatedTaskData(
    val item: TaskItemData?
) : DefaultResponse()
