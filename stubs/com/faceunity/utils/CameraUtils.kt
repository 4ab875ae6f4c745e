// Stand-in for FaceUnity's camera helper (not served): the sensor orientation of a camera, from the system.
package com.faceunity.utils

import android.hardware.Camera

object CameraUtils {
    @Suppress("DEPRECATION")
    fun getCameraOrientation(cameraFacing: Int): Int {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == cameraFacing) return info.orientation
        }
        return 0
    }
}
