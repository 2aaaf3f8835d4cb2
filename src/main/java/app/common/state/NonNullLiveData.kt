package app.common.state

import d.r.o_2

open class NonNullLiveData<T>(initialValue: T) : o_2<T>() {

    init {
        m(initialValue)
    }


    /**
     * Throws NullPointerException when super.e() returns null, despite the non-null type T.
     */
    fun requireValue(): T {
       return super.e()!!
    }
}
