/*
 * Retrofit endpoint that changes a task's status with a PATCH, sending the status as a query
 * parameter.
 */
package app.task.remote

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface TaskApi {

    @PATCH("tools/main/tasks/{taskId}")
    fun updateTaskStatus(
        @Path("taskId") id: Int,
        @Query("status") status: Int
    ): Single<Response<Any>>
}
