package data.repository.task

import io.reactivex.Single
import app.libs.task.core.data.toTaskDetailResponseEntity
import app.task.remote.TaskService
import n.a.j.a.task.repository.TaskDetailRepository
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteTaskDetailResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity

/**
 * Implementación del repositorio para obtener detalles de tareas/budgets.
 *
 * Esta clase utiliza el `TaskService` para acceder a la fuente de datos remota
 * y mapea los resultados para convertirlos de entidades remotas a entidades de dominio.
 *
 * Funciones principales:
 * - Recuperar detalles de una tarea mediante su ID.
 * - Recuperar detalles de una tarea para un rango indicado.
 */
class TaskBudgetRepositoryImpl(private val remoteDataSource: TaskService) : TaskDetailRepository {

    /**
     * Recupera los detalles de una tarea utilizando su ID.
     *
     * @param taskId El identificador único de la tarea.
     * @return Un `Single` que emite un `Result` con los detalles de la tarea o un error.
     */
    override fun fetchTaskDetail(taskId: Int): Single<Result<TaskDetailResponseEntity, CustomError>> {
        // Only a Success value is converted. A Failure from the service is passed on unchanged.
        return remoteDataSource.getTaskById(taskId)
            .map { it.toDomainResult() }
    }

    /**
     * Recupera los detalles de una tarea para un rango indicado.
     *
     * @param taskId El identificador único de la tarea.
     * @param range Identificador del rango.
     * @return Un `Single` que emite un `Result` con los detalles de la tarea o un error.
     */
    override fun fetchTaskDetailRange(taskId: Int, range: Int): Single<Result<TaskDetailResponseEntity, CustomError>> {
        // Arguments go in the order (taskId, range). Both are Int, so swapping them still compiles
        // and would fetch the wrong detail.
        return remoteDataSource.getTaskDetail(taskId, range)
            .map { it.toDomainResult() }
    }

    /**
     * Convierte un resultado remoto de `RemoteTaskDetailResponseEntity` a un resultado de dominio `TaskDetailResponseEntity`.
     *
     * @return Un `Result` con los detalles de la tarea en el formato de dominio o el mismo error.
     */
    private fun Result<RemoteTaskDetailResponseEntity, CustomError>.toDomainResult(): Result<TaskDetailResponseEntity, CustomError> =
        when (this) {
            is Success -> Success(value.toTaskDetailResponseEntity())
            is Failure -> this
        }
}
