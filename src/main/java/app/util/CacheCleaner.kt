/*
 * Deletes the app's external cache directory depth-first and reports success to a ClearInterface
 * callback, keeping the resolved path in the shared cachePath field.
 */
package app.util

import android.content.Context
import app.callback.ClearInterface
import java.io.File

object CacheCleaner {

    var cachePath: String? = null

    fun clearCache(context: Context, clearInterface: ClearInterface) {
        cachePath = context.externalCacheDir?.absolutePath
        // Without external storage there is no cache directory, and nothing is cleared.
        clearInterface.onClear(cachePath != null && deleteRecursively(File(cachePath!!)))
    }

    /**
     * Children are deleted before their directory, which must be empty to go; the first failure
     * returns false and leaves the remaining entries in place.
     */
    fun deleteRecursively(file: File?): Boolean {
        if (file != null && file.isDirectory) {
            val list = file.list()
            for (i in list!!.indices) {
                val success = deleteRecursively(File(file, list[i]))
                if (!success) {
                    return false
                }
            }
        }
        return file!!.delete()
    }
}
