package tech.telbebex.livechat.app.dialog

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import tech.telbebex.livechat.app.app.MyApp
import java.io.File

class PreprocessorFaceUnity(private val onFrameSaved: (File) -> Unit) {
    @Volatile
    var captureRequested = false

    fun saveFrame(bytes: ByteArray, width: Int, height: Int) {
        val file = File(MyApp.instance.cacheDir, "screenshot_" + System.currentTimeMillis() + ".jpg")
        file.outputStream().use { YuvImage(bytes, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 80, it) }
        onFrameSaved(file)
    }
}
