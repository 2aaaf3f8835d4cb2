package data.repository.task

import io.reactivex.Single
import app.libs.task.core.data.toTaskDetailResponseEntity
import app.task.remote.TaskService
import n.a.j.a.task.repository.TaskDetailApi
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteTaskDetailResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity

/**
 * Repositorio implementado para gestionar los detalles de categorías de proveedores.
 *
 * Este repositorio utiliza el servicio remoto (`TaskService`) para obtener datos relacionados
 * con las categorías de proveedores y convierte las respuestas remotas en entidades del dominio.
 *
 * @param remoteDataSource Servicio remoto para realizar llamadas a la API relacionadas con tareas y categorías de proveedores.
 */
class VendorCategoryRepositoryImpl(
    private val remoteDataSource: TaskService
) : TaskDetailApi {

    /**
     * Obtiene los detalles de una tarea que incluye información extendida basada en el ID de la tarea.
     *
     * @param taskId Identificador único de la tarea.
     * @return Un `Single` con el resultado de los detalles de la tarea en el modelo del dominio o un error.
     */
    override fun fetchTaskDetail(taskId: Int): Single<Result<TaskDetailResponseEntity, CustomError>> {
        // This uses getTaskDetailExtended, not getTaskById as in TaskBudgetRepositoryImpl. Both
        // results go through the same conversion.
        return remoteDataSource.getTaskDetailExtended(taskId)
            .map { it.toDomainResult() }
    }

    /**
     * Obtiene los detalles de una tarea para un rango específico.
     *
     * @param taskId Identificador único de la tarea.
     * @param range Identificador del rango.
     * @return Un `Single` con el resultado de los detalles de la tarea en el modelo del dominio o un error.
     */
    override fun fetchTaskDetailRange(taskId: Int, range: Int): Single<Result<TaskDetailResponseEntity, CustomError>> {
        // getTaskDetailForPeriod takes range first and taskId second, the reverse of this method's
        // parameters. Both are Int, so a swap compiles silently.
        return remoteDataSource.getTaskDetailForPeriod(range, taskId)
            .map { it.toDomainResult() }
    }

    /**
     * Convierte un resultado remoto de `RemoteTaskDetailResponseEntity` en un `Result` del modelo del dominio.
     *
     * @return Un `Result` con la entidad de dominio `TaskDetailResponseEntity` o el mismo error.
     */
    private fun Result<RemoteTaskDetailResponseEntity, CustomError>.toDomainResult(): Result<TaskDetailResponseEntity, CustomError> =
        when (this) {
            is Success -> Success(value.toTaskDetailResponseEntity())
            is Failure -> this
        }
}
