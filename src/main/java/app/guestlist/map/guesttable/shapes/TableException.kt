package app.guestlist.map.guesttable.shapes

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Failures of the table form: input checks before a request, and the load, save and delete calls.
 */
sealed class TableException : ErrorResponse() {
    class TableValidationException : TableException()
    /** size is the capacity the table's guests need, maxSize the capacity that was entered. */
    class TableCapacityException(val size: Int, val maxSize: Int) : TableException()
    class GetTableException(override val cause: Throwable?) : TableException()
    class SaveTableException(override val cause: Throwable?) : TableException()
    class DeleteTableException(override val cause: Throwable?) : TableException()
}
