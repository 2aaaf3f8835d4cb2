/*
 * Declares checklist loading as a SingleProvider of ChecklistEntity.
 */
package checklist.usecase.get

import n.a.provider.SingleProvider

import checklist.entity.ChecklistEntity

interface GetCheckListUseCase : SingleProvider<ChecklistEntity>
