package app.api.report.send

import app.api.exception.HomeDirectoryGetHomeException
import f.h.b.n.c_2

class ToolsMainErrorSender {
    fun send(message: String) {
        // Used only for a native GET whose URL equals the tools/main URL exactly.
        c_2.a().c(HomeDirectoryGetHomeException(message))
    }
}
