package app.common.state

import androidx.lifecycle.MutableLiveData

open class NullableLiveData<T>(initialValue: T? = null) : MutableLiveData<T?>() {

    init {
        // A null initialValue is never set; the holder then starts without a value.
        if (initialValue != null) {
            value = initialValue
        }
    }

}
