package data.repository.task

import io.reactivex.Single
import io.reactivex.functions.Function
import app.net.convert.Converter
import app.task.remote.TaskService
import app.libs.task.core.data.toTaskDetailResponseEntity
import app.libs.task.core.data.toTaskFormResponseEntity
import app.libs.task.core.data.toTaskListResponseEntity
import app.libs.task.core.data.toTaskResponseEntity
import n.a.j.a.task.repository.TaskRepository
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteTaskDetailResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.task.RemoteTaskResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemoteTaskFormResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist.RemoteTaskListResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.ObvabexTaskInfoResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.task.TaskResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.taskformdata.TaskFormResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.tasklist.TaskListResponseEntity

/**
 * Implementación del repositorio de tareas.
 *
 * Esta clase proporciona los métodos necesarios para interactuar con la fuente de datos remota
 * y realizar operaciones relacionadas con las tareas, como obtener listas de tareas,
 * detalles de tareas, formularios y realizar modificaciones.
 *
 * Utiliza `convert` de `Converter` para transformar los resultados remotos en entidades de dominio.
 */
class TaskRepositoryImpl(
    private val remoteDataSource: TaskService,
) : TaskRepository, Converter {

    /**
     * Obtiene la lista de tareas.
     *
     * @return Un `Single` que emite un `Result` con la lista de tareas (`TaskListResponseEntity`) o un error personalizado.
     */
    override fun fetchTaskList(): Single<Result<TaskListResponseEntity, CustomError>> {
        // Service errors stay as a Failure value. Only a Success is turned into the domain list.
        return remoteDataSource.getTaskList().map(TaskListMapper)
    }

    /**
     * Agrega un obvabex para tareas.
     *
     * @return Un `Single` que emite un `Result` con un valor booleano indicando el éxito o fracaso de la operación.
     */
    override fun addObvabex(): Single<Result<Boolean, CustomError>> {
        // The service result is already a Result<Boolean, CustomError>, so it is returned with no
        // mapping.
        return remoteDataSource.clearTasks()
    }

    /**
     * Obtiene la información de obvabex de tareas.
     *
     * @return Un `Single` que emite un `Result` con la entidad `ObvabexTaskInfoResponseEntity` o un error personalizado.
     */
    override fun fetchObvabexInfo(): Single<Result<ObvabexTaskInfoResponseEntity, CustomError>> {
        // Conversion to the domain type is done by Result.convert from Converter, which this class
        // implements. The class token names the target type.
        return remoteDataSource.getObvabexInfo()
            .map { it.convert(ObvabexTaskInfoResponseEntity::class) }
    }

    /**
     * Obtiene el resumen de una tarea mediante su ID.
     *
     * @param taskId Identificador de la tarea.
     * @return Un `Single` que emite un `Result` con la entidad `TaskDetailResponseEntity` o un error personalizado.
     */
    override fun fetchTaskDetail(taskId: Int): Single<Result<TaskDetailResponseEntity, CustomError>> {
        // Detail here comes from getTaskSummary, unlike the other repositories, which use
        // different service calls for the same domain type.
        return remoteDataSource.getTaskSummary(taskId).map(TaskDetailMapper)
    }

    /**
     * Cancela una tarea mediante su ID.
     *
     * @param taskId Identificador de la tarea.
     * @return Un `Single` que emite un `Result` con un valor booleano indicando el éxito o fracaso de la operación.
     */
    override fun cancelTask(taskId: Int): Single<Result<Boolean, CustomError>> {
        // Cancelling is carried out by deleteTask, and its Boolean result is returned as is.
        return remoteDataSource.deleteTask(taskId)
    }

    /**
     * Marca una tarea como completada.
     *
     * @param taskId Identificador de la tarea.
     * @return Un `Single` que emite un `Result` con un valor booleano indicando el éxito o fracaso de la operación.
     */
    override fun completeTask(taskId: Int): Single<Result<Boolean, CustomError>> {
        return remoteDataSource.completeTask(taskId)
    }

    /**
     * Archiva una tarea enviando una nota vacía.
     *
     * @param taskId Identificador de la tarea.
     * @return Un `Single` que emite un `Result` con un valor booleano indicando el éxito o fracaso de la operación.
     */
    override fun archiveTask(taskId: Int): Single<Result<Boolean, CustomError>> {
        // This is the same service call as addNote, differing only in the text passed. Any change
        // to addTaskComment affects both archiving and notes.
        return remoteDataSource.addTaskComment("", taskId)
    }

    /**
     * Restaura una tarea.
     *
     * @param taskId Identificador de la tarea.
     * @return Un `Single` que emite un `Result` con un valor booleano indicando el éxito o fracaso de la operación.
     */
    override fun restoreTask(taskId: Int): Single<Result<Boolean, CustomError>> {
        return remoteDataSource.reopenTask(taskId)
    }

    /**
     * Agrega una nota a una tarea.
     *
     * @param text Texto de la nota.
     * @param taskId Identificador de la tarea.
     * @return Un `Single` que emite un `Result` con un valor booleano indicando el éxito o fracaso de la operación.
     */
    override fun addNote(text: String, taskId: Int): Single<Result<Boolean, CustomError>> {
        // Shares addTaskComment with archiveTask, which passes an empty text.
        return remoteDataSource.addTaskComment(text, taskId)
    }

    /**
     * Crea una nueva tarea.
     *
     * @param title Título de la tarea.
     * @param description Descripción de la tarea.
     * @param date Fecha de la tarea.
     * @param period Período relacionado con la tarea (opcional).
     * @param category Identificador de la categoría relacionada.
     * @return Un `Single` que emite un `Result` con la entidad `TaskResponseEntity` o un error personalizado.
     */
    override fun createTask(
        title: String,
        description: String?,
        date: String?,
        period: Int?,
        category: Int
    ): Single<Result<TaskResponseEntity, CustomError>> {
        // Null description, date or period values are passed on unchanged. Only title and category
        // are non-null.
        return remoteDataSource.createTask(title, description, date, period, category)
            .map { result -> result.toDomainResult() }
    }

    /**
     * Actualiza una tarea existente.
     *
     * @param taskId Identificador de la tarea.
     * @param title Nuevo título de la tarea.
     * @param description Nueva descripción de la tarea.
     * @param date Nueva fecha de la tarea.
     * @param period Nuevo período relacionado con la tarea (opcional).
     * @param category Nueva categoría relacionada.
     * @return Un `Single` que emite un `Result` con la entidad `TaskResponseEntity` o un error personalizado.
     */
    override fun updateTask(
        taskId: Int,
        title: String,
        description: String?,
        date: String?,
        period: Int?,
        category: Int
    ): Single<Result<TaskResponseEntity, CustomError>> {
        // taskId comes first, and the rest follow createTask's order. The three nullable values
        // and category are not checked here.
        return remoteDataSource.updateTask(taskId, title, description, date, period, category)
            .map { result -> result.toDomainResult() }
    }

    /**
     * Obtiene los datos del formulario de tareas.
     *
     * @return Un `Single` que emite un `Result` con la entidad `TaskFormResponseEntity` o un error personalizado.
     */
    override fun fetchTaskFormData(): Single<Result<TaskFormResponseEntity, CustomError>> {
        // A service Failure stays a Failure value, and only the form data of a Success is
        // converted.
        return remoteDataSource.getTaskFormData().map(TaskFormMapper)
    }

    /**
     * Convierte un resultado remoto en un resultado de dominio.
     *
     * @return Un `Result` con la entidad `TaskResponseEntity` o el mismo error.
     */
    private fun Result<RemoteTaskResponseEntity, CustomError>.toDomainResult(): Result<TaskResponseEntity, CustomError> =
        when (this) {
            is Success -> Success(value.toTaskResponseEntity())
            is Failure -> this
        }

    /**
     * Mapeador para convertir un resultado remoto en un resultado de dominio relacionado con listas de tareas.
     */
    object TaskListMapper :
        Function<Result<RemoteTaskListResponseEntity, CustomError>, Result<TaskListResponseEntity, CustomError>> {
        override fun apply(response: Result<RemoteTaskListResponseEntity, CustomError>): Result<TaskListResponseEntity, CustomError> {
            return when (response) {
                is Success -> {
                    Success(response.value.toTaskListResponseEntity())
                }
                is Failure -> {
                    // A new Failure holding the same error object, so callers see the service's
                    // error unchanged.
                    Failure(response.error)
                }
            }
        }
    }

    /**
     * Mapeador para convertir un resultado remoto en un resultado de dominio relacionado con el resumen de tareas.
     */
    object TaskDetailMapper :
        Function<Result<RemoteTaskDetailResponseEntity, CustomError>, Result<TaskDetailResponseEntity, CustomError>> {
        /**
         * A conversion error thrown inside apply ends the Single with an error rather than
         * producing a Failure.
         */
        override fun apply(response: Result<RemoteTaskDetailResponseEntity, CustomError>): Result<TaskDetailResponseEntity, CustomError> {
            return when (response) {
                is Success -> {
                    Success(response.value.toTaskDetailResponseEntity())
                }
                is Failure -> {
                    Failure(response.error)
                }
            }
        }
    }

    /**
     * Mapeador para convertir un resultado remoto en un resultado de dominio relacionado con el formulario de tareas.
     */
    object TaskFormMapper :
        Function<Result<RemoteTaskFormResponseEntity, CustomError>, Result<TaskFormResponseEntity, CustomError>> {
        /**
         * Same pattern as the other mappers: Success is converted, and Failure is rebuilt with its
         * original error.
         */
        override fun apply(response: Result<RemoteTaskFormResponseEntity, CustomError>): Result<TaskFormResponseEntity, CustomError> {
            return when (response) {
                is Success -> {
                    Success(response.value.toTaskFormResponseEntity())
                }
                is Failure -> {
                    Failure(response.error)
                }
            }
        }
    }
}
