/*
 * Saves one camera frame as a JPEG. saveFrame converts NV21 bytes (a Y plane, then interleaved V
 * and U) to ARGB pixels, writes them at quality 80 into the cache directory, then passes the file
 * to the callback. The volatile flag lets another thread request a capture.
 */
package tech.telbebex.livechat.app.dialog

import android.graphics.Bitmap
import android.graphics.Color
import tech.telbebex.livechat.app.app.MyApp
import java.io.File

class PreprocessorFaceUnity(private val onFrameSaved: (File) -> Unit) {
    @Volatile
    var captureRequested = false

    fun saveFrame(bytes: ByteArray, width: Int, height: Int) {
        val pixels = IntArray(width * height) { i ->
            val luma = bytes[i].toInt() and 0xff
            // Index of the V,U pair shared by a 2x2 block. For a 4x4 frame, pixel 10 (row 2,
            // column 2) gives 16 + 1*4 + 2 = 22.
            val chroma = width * height + i / width / 2 * width + (i % width and 1.inv())
            val v = (bytes[chroma].toInt() and 0xff) - 128
            val u = (bytes[chroma + 1].toInt() and 0xff) - 128
            // BT.601 YUV-to-RGB conversion, with each channel clamped to 0..255.
            Color.rgb((luma + 1.402f * v).toInt().coerceIn(0, 255), (luma - 0.344f * u - 0.714f * v).toInt().coerceIn(0, 255), (luma + 1.772f * u).toInt().coerceIn(0, 255))
        }
        val file = File(MyApp.instance.cacheDir, "screenshot_" + System.currentTimeMillis() + ".jpg")
        file.outputStream().use { Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        onFrameSaved(file)
    }
}
