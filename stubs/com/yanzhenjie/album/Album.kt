// Stand-in for the album picker (not served): a dialog lists the images in the shared Pictures folder. The camera
// (a device) is stood in for by the same list, one image being the photo taken.
package com.yanzhenjie.album

import android.app.Activity
import android.app.AlertDialog
import android.os.Environment
import java.io.File

class Album<R> private constructor(private val activity: Activity, private val fromCamera: Boolean) {
    private var limit = 1
    private var result: Action<R>? = null
    private var cancel: Action<String>? = null

    fun image() = this

    fun multipleChoice() = this

    /**
     * Ignored: this dialog is a plain list, where the album library lays images out in this many
     * columns.
     */
    fun columnCount(count: Int) = this

    /**
     * Ignored, where the album library adds a camera item to its picker.
     */
    fun camera(enabled: Boolean) = this

    fun selectCount(count: Int) = apply { limit = count }

    fun onResult(action: Action<R>) = apply { result = action }

    fun onCancel(action: Action<String>) = apply { cancel = action }

    @Suppress("UNCHECKED_CAST")
    fun start() {
        val files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()
        val chosen = mutableListOf<File>()
        AlertDialog.Builder(activity)
            .setMultiChoiceItems(files.map { it.name }.toTypedArray(), null) { dialog, which, checked ->
                if (!checked) chosen.remove(files[which])
                else if (chosen.size < limit) chosen.add(files[which])
                else (dialog as AlertDialog).listView.setItemChecked(which, false)
            }
            .setPositiveButton("确定") { _, _ ->
                if (fromCamera) {
                    if (chosen.isEmpty()) cancel?.onAction("") else result?.onAction(chosen[0].path as R)
                } else {
                    result?.onAction(ArrayList(chosen.map { AlbumFile(it.path) }) as R)
                }
            }
            .setNegativeButton("取消") { _, _ -> cancel?.onAction("") }
            .show()
    }

    companion object {
        fun camera(activity: Activity) = Album<String>(activity, true)

        fun image(activity: Activity) = Album<ArrayList<AlbumFile>>(activity, false)
    }
}
