/*
 * Fetches the review through ReviewApi and converts the response into a ReviewEntity.
 */
package app.review.data

import app.core.domain.homescreen.review.ReviewEntity
import app.core.domain.homescreen.review.toEntity
import app.tools.api.ReviewApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ReviewRepositoryImpl(private val service: ReviewApi) : ReviewRepository {

    /**
     * subscribeOn moves the request onto the IO scheduler; map runs only on success, so an API
     * error reaches the subscriber unchanged.
     */
    override fun load(): Single<ReviewEntity> {
        return service.getReview()
                .subscribeOn(Schedulers.io())
                .map { it.toEntity }
    }

}
