package app.talterix.data

import app.talterix.entity.GarviToEntity
import app.talterix.entity.toEntity
import app.tools.api.RealWeddingShareApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GarviToRepositoryImpl(private val service: RealWeddingShareApi) : GarviToRepository {

    override fun load(): Single<GarviToEntity> {
        // subscribeOn keeps the api request off the subscribing thread; the mapping runs on
        // whichever thread emits.
        return service.getGarviTo()
                .subscribeOn(Schedulers.io())
                .map { data -> data.toEntity }
    }
}
