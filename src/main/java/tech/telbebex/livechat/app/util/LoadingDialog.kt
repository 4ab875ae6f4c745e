/*
 * Wait dialog built from a fixed layout. The caller chooses whether it can be cancelled, and the
 * title is set only when a message is given.
 */
package tech.telbebex.livechat.app.util

import android.app.Dialog
import android.content.Context
import tech.telbebex.livechat.app.R

class LoadingDialog(context: Context, cancelable: Boolean, message: String?) : Dialog(context) {
    init {
        setContentView(R.layout.layout_dialog_wait)
        setCancelable(cancelable)
        message?.let { setTitle(it) }
    }
}
