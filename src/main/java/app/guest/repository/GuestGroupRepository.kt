/*
 * Handles guest group creation, deletion and renaming by forwarding each call to the injected
 * remote guest API, with no other state held. Create and edit map each emitted value into a
 * GroupEntity through Converter, while deletion returns the remote Boolean result unchanged.
 */
package app.guest.repository

import app.guest.domain.repository.GroupRepository
import app.net.convert.Converter
import io.reactivex.Single
import net.wellavik.core.domain.guest.domain.entities.group.GroupEntity
import net.wellavik.guestlist.api.GuestRemoteApi
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

class GuestGroupRepository(
    private val remoteGuestDS: GuestRemoteApi
): GroupRepository, Converter {
    override fun addGroup(name: String): Single<Result<GroupEntity, CustomError>> =
        remoteGuestDS.createGroup(name)
            .map { it.convert(type = GroupEntity::class) }

    override fun deleteGroup(groupId: Int): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.deleteGroup(groupId)

    override fun editGroup(groupId: Int, name: String): Single<Result<GroupEntity, CustomError>> =
        remoteGuestDS.updateGroup(groupId, name)
            .map { it.convert(type = GroupEntity::class) }
}
