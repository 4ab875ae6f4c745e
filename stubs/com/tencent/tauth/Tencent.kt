// Stand-in for the QQ SDK's Tencent (a sign-in and share service, not served): it asks QQ through an intent for
// a result, and hands the result that comes back to the listener of the last request.
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

class Tencent private constructor(val appId: String) {
    private var listener: IUiListener? = null

    fun login(activity: Activity, scope: String, listener: IUiListener) {
        this.listener = listener
        activity.startActivityForResult(Intent("com.tencent.open.LOGIN").putExtra("appid", appId).putExtra("scope", scope), 11101)
    }

    fun shareToQQ(activity: Activity?, params: Bundle, listener: IUiListener?) {
        this.listener = listener
        activity!!.startActivityForResult(Intent("com.tencent.open.SHARE_QQ").putExtras(params), 10103)
    }

    fun shareToQzone(activity: Activity?, params: Bundle, listener: IUiListener?) {
        this.listener = listener
        activity!!.startActivityForResult(Intent("com.tencent.open.SHARE_QZONE").putExtras(params), 10104)
    }

    companion object {
        fun createInstance(appId: String, context: Context): Tencent = Tencent(appId)

        /**
         * This stub takes the Tencent and answers the listener of its last request; the QQ SDK's
         * method is passed the IUiListener itself.
         */
        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, tencent: Tencent?): Boolean {
            val listener = tencent?.listener ?: return false
            val response = data?.getStringExtra("key_response")
            when {
                resultCode != Activity.RESULT_OK -> listener.onCancel()
                response == null -> listener.onError(-1, "empty response")
                else -> listener.onComplete(JSONObject(response))
            }
            return true
        }
    }
}
