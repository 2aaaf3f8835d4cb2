/*
 * Loads vendor data from the vendors API and converts it into a VendorTeamEntity. The call is
 * subscribed on the IO scheduler, and each emitted VendorData passes through a stateless mapper
 * object.
 */
package n.a.e.c.vendor

import app.tools.api.VendorsApi
import app.homescreen.vendorteam.VendorTeamEntity
import app.homescreen.vendorteam.toEntity
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import net.wellavik.data.network.models.homescreen.VendorData

class VendorRepositoryImpl(
    private val service: VendorsApi
) : VendorRepository {

    /**
     * Nothing runs until the returned Single is subscribed; a network error, or an exception
     * thrown while mapping, reaches the subscriber as onError.
     */
    override fun load(): Single<VendorTeamEntity> {
        return service.getVendors()
            .subscribeOn(Schedulers.io())
            .map(VendorDataMapper)
    }

    /**
     * A single stateless instance is reused by every load call.
     */
    private object VendorDataMapper : Function<VendorData, VendorTeamEntity> {
        override fun apply(t: VendorData) = t.toEntity()
    }

}
