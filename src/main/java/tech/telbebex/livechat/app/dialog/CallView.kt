/*
 * Default handlers for four engine callbacks that only write to the log, so a screen implementing
 * this interface overrides just the events it acts on. Errors are logged at error level and the
 * rest at debug level.
 */
package tech.telbebex.livechat.app.dialog

import com.qiniu.droid.rtc.QNRTCEngineEventListener
import com.qiniu.droid.rtc.QNRoomState
import com.qiniu.droid.rtc.QNStatisticsReport
import timber.log.Timber

interface CallView : QNRTCEngineEventListener {
    override fun onRoomStateChanged(roomState: QNRoomState?) {
        Timber.d("room state: %s", roomState)
    }

    override fun onStatisticsUpdated(report: QNStatisticsReport) {
        Timber.d("local statistics: %s", report)
    }

    override fun onRemoteStatisticsUpdated(reports: MutableList<QNStatisticsReport>) {
        Timber.d("remote statistics: %s", reports)
    }

    override fun onError(errorCode: Int, msg: String?) {
        Timber.e("rtc error %d: %s", errorCode, msg)
    }
}
