/*
 * Shared click listener for dialog buttons that only dismisses the dialog, whichever button was
 * pressed.
 */
package tech.telbebex.livechat.app.util

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
