/*
 * Fetches the home screen data from MainApi on the IO scheduler and converts each response to a
 * MainEntity with MainMapper.
 */
package app.home.main.repo

import app.home.main.MainMapper
import app.tools.api.MainApi
import io.reactivex.schedulers.Schedulers

class MainRepository constructor(private val mainService: MainApi, private val mapper: MainMapper) {
	fun loadMain() = mainService.getMain()
		.subscribeOn(Schedulers.io())
		.map { mapper.mapFrom(it) }

}
