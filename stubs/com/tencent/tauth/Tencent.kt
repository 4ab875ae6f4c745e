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

    fun login(activity: Activity, scope: String, listener: IUiListener): Int {
        this.listener = listener
        activity.startActivityForResult(Intent(ACTION_LOGIN).putExtra("appid", appId).putExtra("scope", scope), 11101)
        return 0
    }

    fun shareToQQ(activity: Activity?, params: Bundle, listener: IUiListener?) {
        this.listener = listener
        activity!!.startActivityForResult(Intent(ACTION_SHARE_QQ).putExtras(params), 10103)
    }

    fun shareToQzone(activity: Activity?, params: Bundle, listener: IUiListener?) {
        this.listener = listener
        activity!!.startActivityForResult(Intent(ACTION_SHARE_QZONE).putExtras(params), 10104)
    }

    companion object {
        const val ACTION_LOGIN = "com.tencent.open.LOGIN"
        const val ACTION_SHARE_QQ = "com.tencent.open.SHARE_QQ"
        const val ACTION_SHARE_QZONE = "com.tencent.open.SHARE_QZONE"

        fun createInstance(appId: String, context: Context): Tencent = Tencent(appId)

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
