/*
 * Receives one picked image path from the album picker, turns it into a file Uri and passes it to
 * the WebView as a one-element array.
 */
package app.webview.helpers

import android.net.Uri
import android.webkit.ValueCallback
import com.yanzhenjie.album.Action
import tech.telbebex.livechat.app.common.WebViewActivity

class SingleImageCallback(
    private val callback: ValueCallback<Array<Uri>>,
    private val activity: WebViewActivity
) : Action<String> {

    override fun onAction(result: String) {
        val imageUri = Uri.fromFile(t.a.a.g_2.a(activity).a(result))
        callback.onReceiveValue(arrayOf(imageUri))
    }
}
