/*
 * Fetches the share data through RealWeddingShareApi on the IO scheduler and converts it into a
 * RealWeddingShareEntity.
 */
package app.talterix.data

import app.talterix.entity.RealWeddingShareEntity
import app.talterix.entity.toEntity
import app.tools.api.RealWeddingShareApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RealWeddingShareRepositoryImpl(private val service: RealWeddingShareApi) : RealWeddingShareRepository {

    /**
     * map runs only on a successful result; an API error reaches the subscriber unchanged.
     */
    override fun load(): Single<RealWeddingShareEntity> {
        return service.getRealWeddingShare()
                .subscribeOn(Schedulers.io())
                .map { data -> data.toEntity }
    }
}
