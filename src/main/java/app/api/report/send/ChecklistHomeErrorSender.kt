package app.api.report.send

import app.api.exception.ChecklistGetHomeException
import f.h.b.n.c_2

class ChecklistHomeErrorSender {
    fun send(message: String) {
        // Used for failed native GET calls under checklist/home.
        c_2.a().c(ChecklistGetHomeException(message))
    }
}
