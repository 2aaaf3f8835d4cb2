/*
 * Converts network task models into checklist entities, putting a default in place of each missing
 * field so the entities hold no nulls.
 */
package checklist.entity

import java.util.Locale

import net.wellavik.data.network.models.homescreen.TaskData
import net.wellavik.data.network.models.homescreen.TaskItemData
import net.wellavik.data.network.models.homescreen.UpdatedTaskData

/**
 * A missing response yields empty texts, zero counts and an empty item list; each item is mapped
 * by TaskItemData.toEntity.
 */
val TaskData.toEntity
    get() = ChecklistEntity(
        this.response?.link?.title.orEmpty(),
        this.response?.link?.url.orEmpty(),
        this.response?.numTotalTasks ?: 0,
        this.response?.numCompletedTasks ?: 0,
        this.response?.button?.url.orEmpty(),
        this.response?.items?.map { it.toEntity } ?: arrayListOf()
    )

// A status other than "0" marks the task as completed.
val TaskItemData.toEntity: ChecklistItemEntity
    get() = ChecklistItemEntity(
        this.id ?: 0,
        this.name.orEmpty(),
        status != "0",
        period?.run { toLowerCase(Locale.getDefault()).capitalize() ?: "-" } ?: "-",
        detailUrl.orEmpty(),
    )

/**
 * Unwraps the nested item; if item is null, null != "0" is true, so the entity has id 0 and reads
 * as completed. A period of "WEEKLY" becomes "Weekly" and a null period becomes "-".
 */
val UpdatedTaskData.toEntity: ChecklistItemEntity
    get() = ChecklistItemEntity(
        item?.id ?: 0,
        item?.name.orEmpty(),
        item?.status != "0",
        item?.period?.run { toLowerCase(Locale.getDefault()).capitalize() ?: "-" } ?: "-",
        item?.detailUrl.orEmpty(),
    )
