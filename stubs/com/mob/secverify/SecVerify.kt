// Stand-in for the phone-number sign-in SDK (a sign-in service, not served): with a ready SIM it answers a
// one-time token for the SIM's operator, else an error.
package com.mob.secverify

import android.content.Context
import android.telephony.TelephonyManager
import java.util.UUID

object SecVerify {
    fun verify(context: Context, onResult: (token: String?, error: String?) -> Unit) {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (telephony.simState == TelephonyManager.SIM_STATE_READY) {
            onResult(telephony.simOperator + ":" + UUID.randomUUID(), null)
        } else {
            onResult(null, "no SIM")
        }
    }
}
