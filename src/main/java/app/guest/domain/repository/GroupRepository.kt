/*
 * Declares group calls as Singles of Result with a CustomError failure. Adding and editing return
 * the GroupEntity, and deleting returns only a Boolean.
 */
package app.guest.domain.repository

import io.reactivex.Single
import net.wellavik.core.domain.guest.domain.entities.group.GroupEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

/**
 * Guest groups.
 */
interface GroupRepository {
    fun addGroup(name: String): Single<Result<GroupEntity, CustomError>>

    fun deleteGroup(groupId: Int): Single<Result<Boolean, CustomError>>

    fun editGroup(groupId: Int, name: String): Single<Result<GroupEntity, CustomError>>
}
