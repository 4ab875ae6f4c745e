/*
 * Routes a web page's file-input request to the activity's image picker, using the chooser
 * parameters to pick camera capture and a selection limit.
 */
package app.webview.helpers

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import tech.telbebex.livechat.app.common.WebViewActivity

class FileChooserClient(private val activity: WebViewActivity) : WebChromeClient() {
    /* ============== 支持文件选择（图片） ============== */
    override fun onShowFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Only the first accept type counts: for example, accept "IMAGE/Camera" lowercases to
        // image/camera and opens the camera.
        val type = (if (fileChooserParams.acceptTypes != null) fileChooserParams.acceptTypes[0] else "").toLowerCase()
        val isFromCamera = type == "image/camera"
        val maxSelectable = if(fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE) 9 else 1
        WebViewActivity.openImagePicker(activity, callback, maxSelectable, isFromCamera)
        // Returning true tells the WebView that the callback will be answered.
        return true
    }
}
