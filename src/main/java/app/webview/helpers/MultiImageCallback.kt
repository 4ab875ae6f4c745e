package app.webview.helpers

import android.net.Uri
import android.webkit.ValueCallback
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.AlbumFile
import tech.telbebex.livechat.app.common.WebViewActivity
import timber.log.Timber

class MultiImageCallback(
    private val activity: WebViewActivity,
    private val callback: ValueCallback<Array<Uri>>
) : Action<ArrayList<AlbumFile>> {

    override fun onAction(result: ArrayList<AlbumFile>) {
        // Each entry's path is resolved to a File the same way as a single image.
        val uris = result.map { photo ->
            Uri.fromFile(t.a.a.g_2.a(activity).a(photo.path))
        }
        Timber.d("uris: %s", uris)
        // An empty selection delivers nothing to the callback.
        if (uris.isNotEmpty()) {
            callback.onReceiveValue(uris.toTypedArray())
        }
    }
}
