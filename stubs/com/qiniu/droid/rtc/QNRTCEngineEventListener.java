// Stand-in for the RTC engine's event listener (Qiniu RTC, not served).
package com.qiniu.droid.rtc;

import com.qiniu.droid.rtc.model.QNAudioDevice;

import java.util.List;

public interface QNRTCEngineEventListener {
    void onRoomStateChanged(QNRoomState state);
    void onRoomLeft();
    void onKickedOut(String reason);
    void onLocalPublished(List<QNTrackInfo> tracks);
    void onCreateForwardJobSuccess(String jobId);
    void onCreateMergeJobSuccess(String jobId);
    void onMessageReceived(QNCustomMessage message);
    void onRemoteUserJoined(String userId, String userData);
    void onRemoteUserLeft(String userId);
    void onRemoteUserReconnecting(String userId);
    void onRemoteUserReconnected(String userId);
    void onRemotePublished(String userId, List<QNTrackInfo> tracks);
    void onRemoteUnpublished(String userId, List<QNTrackInfo> tracks);
    void onSubscribed(String userId, List<QNTrackInfo> tracks);
    void onSubscribedProfileChanged(String userId, List<QNTrackInfo> tracks);
    void onRemoteUserMuted(String userId, List<QNTrackInfo> tracks);
    void onAudioRouteChanged(QNAudioDevice routing);
    void onStatisticsUpdated(QNStatisticsReport report);
    void onRemoteStatisticsUpdated(List<QNStatisticsReport> reports);
    void onError(int errorCode, String message);
}
