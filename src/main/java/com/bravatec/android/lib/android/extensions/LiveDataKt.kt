/*
 * Helpers that read a string LiveData's current value and recompute a MediatorLiveData whenever
 * any listed source emits.
 */
package com.bravatec.android.lib.android.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun LiveData<String>.isNullOrBlank(): Boolean = value.isNullOrBlank()

fun <T> MediatorLiveData<T>.monitor(vararg sources: LiveData<*>, action: () -> T): MediatorLiveData<T> {
    sources.forEach { addSource(it) { value = action() } }
    return this
}
