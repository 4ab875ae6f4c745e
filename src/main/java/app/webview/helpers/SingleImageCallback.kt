package app.webview.helpers

import android.net.Uri
import android.webkit.ValueCallback
import i.n.a.a
import tech.telbebex.livechat.app.common.WebViewActivity

class SingleImageCallback<T>(
    private val callback: ValueCallback<Array<Uri>>,
    private val activity: WebViewActivity
) : a<T> {

    @Suppress("UNCHECKED_CAST")
    override fun a(result: T) {
        // Result must be a path String, or the cast throws.
        val imagePath = result as String
        val imageUri = Uri.fromFile(t.a.a.g_2.a(activity).a(imagePath))
        // Delivered as a one-element array.
        callback.onReceiveValue(arrayOf(imageUri))
    }
}
