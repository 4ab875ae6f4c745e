/*
 * Runnable that only raises the preprocessor's capture flag; the saving happens where the flag is
 * read.
 */
package tech.telbebex.livechat.app.dialog

class ScreenshotTask(private val activity: VideoDialogActivity) : Runnable {
    override fun run() {
        activity.faceUnityPreprocessor.captureRequested = true
    }
}
