package app.api.report.send

import app.api.exception.ChecklistGetTaskDetailException
import f.h.b.n.c_2

class ChecklistTaskErrorSender {
    fun send(message: String) {
        // Used for failed native GET calls under checklist/task/.
        c_2.a().c(ChecklistGetTaskDetailException(message))
    }
}
