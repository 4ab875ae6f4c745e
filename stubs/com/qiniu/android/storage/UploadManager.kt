// Stand-in for Qiniu cloud storage's uploader (a cloud service, not served): the bucket is the folder that the
// system property qiniu.upload.dir names (by default qiniu-uploads in the temporary folder), one folder per zone.
package com.qiniu.android.storage

import java.io.File

class UploadManager(private val config: Configuration) {
    fun syncPut(file: File, key: String?, token: String?, options: Any?): File? {
        // Null here for an empty token, where Qiniu answers a failed ResponseInfo.
        if (token.isNullOrEmpty()) return null
        val bucket = File(System.getProperty("qiniu.upload.dir", File(System.getProperty("java.io.tmpdir"), "qiniu-uploads").path), config.zone.name)
        bucket.mkdirs()
        return file.copyTo(File(bucket, key ?: file.name), true)
    }
}
