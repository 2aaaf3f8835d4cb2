/*
 * Launches a coroutine that routes cancellation and other failures to separate handlers instead of
 * letting them escape.
 */
package com.bravatec.android.lib.android.extensions

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.cancellableLaunch(
    run: suspend () -> Unit,
    onCancelledError: (suspend () -> Unit)? = null,
    onError: suspend (Throwable) -> Unit
): Job {
    return launch {
        try {
            run()
        } catch (cancellationException: CancellationException) {
            onCancelledError?.invoke()
        } catch (t: Throwable) {
            onError(t)
        }
    }
}
