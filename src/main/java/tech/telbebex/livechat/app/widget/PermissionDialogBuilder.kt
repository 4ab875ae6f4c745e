package tech.telbebex.livechat.app.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

/** A dialog with a title, a message and one or two buttons, closed only by them. */
class PermissionDialogBuilder(activity: Activity) : AlertDialog.Builder(activity) {
    init {
        setCancelable(false)
    }

    fun setNegativeButton(text: String = "取消", listener: DialogInterface.OnClickListener): AlertDialog.Builder =
        setNegativeButton(text as CharSequence, listener)

    /** The dialog's single button. */
    fun setButton(text: String, listener: DialogInterface.OnClickListener): AlertDialog.Builder = setPositiveButton(text, listener)
}
