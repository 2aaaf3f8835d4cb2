/*
 * Fetches the guest list from GuestListApi and turns the network GuestListData into a
 * GuestListEntity. load runs the API call on the IO scheduler, then passes each emitted result
 * through GuestListMapper, which converts the data's response field.
 */
package n.a.e.c.guestlist

import app.tools.api.GuestListApi
import app.guestlist.model.GuestListEntity
import app.guestlist.model.toGuestListEntity
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import net.wellavik.data.network.models.homescreen.GuestListData

data class GuestListUseCaseImpl(val service: GuestListApi) : GuestListUseCase {

    override fun load(): Single<GuestListEntity> {
        return service.getGuestList()
                .subscribeOn(Schedulers.io())
                .map(GuestListMapper)
    }

    /**
     * The mapper is a stateless singleton, so one instance serves every load call.
     */
    object GuestListMapper : Function<GuestListData, GuestListEntity> {
        override fun apply(data: GuestListData): GuestListEntity {
            return data.response.toGuestListEntity()
        }
    }
}
