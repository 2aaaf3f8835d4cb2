/*
 * A Semaphore capped at one permit, used as a lock-like gate.
 */
package analytics

import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

class SinglePermitSemaphore : Semaphore {
    constructor(fair: Boolean = false) : super(1, fair)

    /**
     * Every overload that takes a permit count throws NoSuchMethodError, so only the single-permit
     * forms are usable.
     */
    override fun acquire(permits: Int) {
        throw NoSuchMethodError("Only one permit is permitted. Use acquire() instead.")
    }

    override fun acquireUninterruptibly(permits: Int) {
        throw NoSuchMethodError("Only one permit is permitted. Use acquireUninterruptibly() instead.")
    }

    @Synchronized
    override fun release() {
        // A release while the permit is already free is ignored, so extra release calls never
        // raise the count above one; synchronized stops two concurrent releases from both passing
        // this check.
        if (availablePermits() == 0) {
            super.release()
        }
    }

    override fun tryAcquire(permits: Int): Boolean {
        throw NoSuchMethodError("Only one permit is permitted. Use tryAcquire() instead.")
    }

    override fun tryAcquire(permits: Int, timeout: Long, unit: TimeUnit?): Boolean {
        throw NoSuchMethodError("Only one permit is permitted. Use tryAcquire(timeout, unit) instead.")
    }

    override fun release(permits: Int) {
        throw NoSuchMethodError("Only one permit is permitted. Use release() instead.")
    }
}
