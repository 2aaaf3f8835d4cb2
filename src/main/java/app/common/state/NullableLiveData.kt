package app.common.state

import d.r.o_2

open class NullableLiveData<T>(initialValue: T? = null) : o_2<T?>() {

    init {
        // A null initialValue is never passed to m; nothing is set then.
        if (initialValue != null) {
            m(initialValue)
        }
    }

}
