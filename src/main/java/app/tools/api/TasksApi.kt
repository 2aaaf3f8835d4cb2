/*
 * Retrofit service that lists tasks and updates a single task by its id.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.TaskData
import net.wellavik.data.network.models.homescreen.UpdatedTaskData
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface TasksApi {

    @GET("tools/main/tasks")
    fun getTasks(): Single<TaskData>

    /**
     * The status=1 query is fixed in the path, so every update sends that same value alongside the
     * task id.
     */
    @PATCH("tools/main/tasks/{id}?status=1")
    fun updateTask(@Path("id") taskId: Int): Single<UpdatedTaskData>
}
