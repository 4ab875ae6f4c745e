package app.webview.helpers

import android.net.Uri
import android.webkit.ValueCallback
import i.n.a.a
import i.n.a.c
import tech.telbebex.livechat.app.common.WebViewActivity
import timber.log.Timber

class MultiImageCallback<T>(
    private val activity: WebViewActivity,
    private val callback: ValueCallback<Array<Uri>>
) : a<T> {

    @Suppress("UNCHECKED_CAST")
    override fun a(result: T) {
        // Each entry's a field holds a path, resolved to a File the same way as a single image.
        val photos = result as ArrayList<c>
        val uris = photos.map { photo ->
            Uri.fromFile(t.a.a.g_2.a(activity).a(photo.a))
        }
        Timber.d("uris: %s", uris)
        // An empty selection delivers nothing to the callback.
        if (uris.isNotEmpty()) {
            callback.onReceiveValue(uris.toTypedArray())
        }
    }
}
