package tech.telbebex.livechat.app.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

class PermissionDialogBuilder(activity: Activity) {
    private val builder = AlertDialog.Builder(activity).setCancelable(false)

    fun setTitle(title: String) {
        builder.setTitle(title)
    }

    fun setMessage(message: String) {
        builder.setMessage(message)
    }

    fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener) {
        builder.setPositiveButton(text, listener)
    }

    fun setNegativeButton(text: String = "取消", listener: DialogInterface.OnClickListener) {
        builder.setNegativeButton(text, listener)
    }

    fun setButton(text: String, listener: DialogInterface.OnClickListener) {
        builder.setPositiveButton(text, listener)
    }

    fun show(): AlertDialog = builder.show()
}
