package app.common.state

import androidx.lifecycle.MutableLiveData

open class NonNullLiveData<T>(initialValue: T) : MutableLiveData<T>() {

    init {
        value = initialValue
    }


    /**
     * Throws NullPointerException when the value is null, despite the non-null type T.
     */
    fun requireValue(): T {
       return super.getValue()!!
    }
}
