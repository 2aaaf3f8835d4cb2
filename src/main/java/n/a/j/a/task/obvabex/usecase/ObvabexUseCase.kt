package n.a.j.a.task.obvabex.usecase

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

/**
 * Adds a obvabex; failures arrive as ErrorResponse, with a missing connection kept distinct.
 */
public interface ObvabexUseCase {
   public fun addObvabex(): Single<Result<Boolean, ErrorResponse>>
}
