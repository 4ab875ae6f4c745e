// Stand-in for Qiniu cloud storage's upload settings (a cloud service, not served).
package com.qiniu.android.storage

import com.qiniu.android.common.FixedZone

class Configuration private constructor(val zone: FixedZone) {
    class Builder {
        private var uploadZone = FixedZone.zone2

        /**
         * These builder setters ignore their argument here; Qiniu's builder keeps each setting.
         */
        fun connectTimeout(seconds: Int) = this

        fun useHttps(https: Boolean) = this

        fun useConcurrentResumeUpload(concurrent: Boolean) = this

        fun concurrentTaskCount(count: Int) = this

        fun responseTimeout(seconds: Int) = this

        fun zone(zone: FixedZone) = apply { uploadZone = zone }

        fun build() = Configuration(uploadZone)
    }
}
