/*
 * Requests contest data from ContestApi, subscribing on the io scheduler, and maps the response
 * into a ContestEntity.
 */
package n.a.e.c.contest.data

import app.tools.api.ContestApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import n.a.e.c.contest.ContestEntity
import n.a.e.c.contest.toEntity

class ContestRepositoryImpl(val contestService: ContestApi) : ContestRepository {

  override fun load(): Single<ContestEntity> {
    return contestService
      .getContest()
      .subscribeOn(Schedulers.io())
      .map { it.toEntity }
  }
}
