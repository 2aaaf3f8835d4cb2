/*
 * Helpers for an activity: one checks whether a fragment of a given class sits in the support
 * fragment manager, and one asks the media scanner to index a file. The scan runs in the
 * activity's lifecycle scope on the IO dispatcher, so it is cancelled with the activity.
 */
package com.bravatec.android.lib.android.extensions

import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun <T : Fragment?> FragmentActivity.isFragmentCreated(fragmentClass: Class<T>): Boolean {
    // True when at least one fragment now held by this manager is an instance of the class or a
    // subclass; child fragment managers are not searched.
    return supportFragmentManager.fragments.filter { fragmentClass.isInstance(it) }.isNotEmpty()
}

fun FragmentActivity.scanFile(
    path: String? = null,
    uri: Uri? = null,
    mimeTypes: Array<String>? = null,
    onScanCompleted: BlockScanCompleted? = null
) {
    val permissions: Array<String> = if (isTiramisuOrGreater()) {
        arrayOf(
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO
        )
    } else {
        arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
    lifecycleScope.launch(Dispatchers.IO) {
        // Every permission in the set must be granted; if any is missing the scan is skipped
        // quietly and onScanCompleted is never called.
        if (permissions.any { ContextCompat.checkSelfPermission(this@scanFile, it) != PackageManager.PERMISSION_GRANTED }) {
            return@launch
        }
        // A given path wins over the uri; when neither yields a path nothing is scanned and no
        // callback runs.
        val scanPath = path ?: uri?.getPath(this@scanFile)
        scanPath?.also {
            MediaScannerConnection.scanFile(this@scanFile, arrayOf(it), mimeTypes) { scannerPath: String?, scannerUri: Uri? ->
                onScanCompleted?.invoke(scannerPath, scannerUri)
            }
        }
    }
}
