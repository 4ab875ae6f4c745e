/*
 * Alert builder that back presses and outside taps cannot cancel. It adds a negative-button setter
 * with a preset label, and setButton as a shorthand for the positive button.
 */
package tech.telbebex.livechat.app.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

class PermissionDialogBuilder(activity: Activity) : AlertDialog.Builder(activity) {
    init {
        setCancelable(false)
    }

    fun setNegativeButton(text: String = "取消", listener: DialogInterface.OnClickListener): AlertDialog.Builder =
        setNegativeButton(text as CharSequence, listener)

    fun setButton(text: String, listener: DialogInterface.OnClickListener): AlertDialog.Builder = setPositiveButton(text, listener)
}
