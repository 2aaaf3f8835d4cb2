package app.update

import app.net.convert.Converter
import n.a.j.a.task.repository.TaskRepository
import i.b.c0.f_2
import i.b.t_2
import i.b.x
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.task.TaskResponseEntity
import kotlin.reflect.KClass

/**
 * Implements Converter so the repository's TaskResponseEntity can be turned into the caller's type
 * T.
 */
class UpdateHandler(private val repository: TaskRepository) : UpdateSource, Converter {

    override fun <T : Any> update(
        taskId: Int,
        title: String,
        description: String?,
        notes: String?,
        reminderDays: Int?,
        flags: Int,
        type: KClass<T>
    ): t_2<Result<T, ErrorResponse>> {
        return repository.updateTask(
            id = taskId,
            title = title,
            description =description,
            notes = notes,
            reminderDays = reminderDays,
            flags = flags
        ).n(UnexpectedTaskMapper)
            .l {
                when (it) {
                    // Mapping success-> return
                    is Success -> {
                        // A conversion exception is returned as NotUpdated rather than thrown. The
                        // repository update may already have succeeded even though the caller
                        // receives a failure.
                        try {
                            val output = convert<TaskResponseEntity, T>(it.value, type)
                            Success(output)
                        } catch (e: Exception) {
                            Failure(UpdateError.NotUpdated(e))
                        }
                    }

                    // Mapping error-> return the Error
                    is Failure -> Failure(it.error.toError())

                }
            }
    }

    companion object {
        private object UnexpectedTaskMapper :
            f_2<Throwable, x<out Result<TaskResponseEntity, CustomError>?>> {
            /**
             * Any Throwable becomes Failure(Unexpected), which toError then reports as NotUpdated.
             */
            override fun apply(error: Throwable): t_2<Failure<Unexpected>?>? =
                t_2.k(Failure(Unexpected(cause = error)))
        }
    }

    /**
     * A support for mapping error between layers
     */
    private fun CustomError.toError(): ErrorResponse {
        // Every repository error, Unexpected included, becomes NotUpdated with the original error
        // kept as its cause.
        return UpdateError.NotUpdated(this)
    }
}
