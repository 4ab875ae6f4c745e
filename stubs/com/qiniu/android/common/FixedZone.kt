// Stand-in for Qiniu cloud storage's upload zones (a cloud service, not served).
package com.qiniu.android.common

class FixedZone(val name: String) {
    companion object {
        val zone2 = FixedZone("z2")
    }
}
