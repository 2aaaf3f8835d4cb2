package analytics

import org.apache.commons.io.FileUtils
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class FileDownloader {

    /**
     * Deletes a file, or a directory tree by deleting each child before the directory.
     */
    private class DeleteTask(private val mFile: File) : Runnable {

        override fun run() {
            try {
                if (mFile.isDirectory) {
                    if (mFile.list().isEmpty()) {
                        mFile.delete()
                    } else {
                        for (f in mFile.list()) {
                            val file = File(mFile, f)
                            DeleteTask(file).run()
                        }

                        // The children have been deleted on this thread, so this recheck sees the
                        // directory's remaining contents.
                        if (mFile.list().isEmpty()) {
                            mFile.delete()
                        }
                    }
                } else {
                    mFile.delete()
                }
            } catch (t: Throwable) {
                // Any failure, including a null list for an unreadable directory, is only printed.
                t.printStackTrace()
            }

        }
    }

    companion object Helper {

        /**
         * Null paths are ignored; each call starts a new thread.
         */
        private fun deleteAsync(path: File?) {
            if (path != null) {
                val deleteTask = DeleteTask(path)
                val thread = Thread(deleteTask)
                thread.start()
            }
        }

        fun deleteAtPath(path: String?) {
            if (path != null) {
                deleteAsync(File(path))
            }
        }

        fun deleteNamedImage(path: File?, imageName: String) {
            // A null path makes imageName resolve against the working directory.
            val file = File(path?.absolutePath, imageName)
            if (file.exists()) {
                deleteAtPath(file.absolutePath)
            }
        }

        /**
         * Downloads file from passed url and saves it in the second parameter received
         * on success, otherwise return null
         * @param urlString
         * @return the written file or null on error
         */
        fun downloadTo(urlString: String, fileToWrite: File?): File? {
            var file: File? = null

            try {
                val connection = URL(urlString).openConnection() as HttpURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    // Error status codes make inputStream throw an IOException, which ends in a null
                    // result.
                    FileUtils.copyInputStreamToFile(connection.inputStream, fileToWrite)
                    file = fileToWrite
                } finally {
                    connection.errorStream?.close()
                    connection.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Null after any IOException, including a malformed url or a failed connect or copy.
            return file
        }
    }
}
