// Stand-in for the video-call SDK, a server and a device that are not rebuilt: one shared instance that enters
// a room (answering onEnterRoom on the main thread, or onError for missing user, signature or room), takes the
// custom video frames sent and hands them to the local render listener, and shows remote users' video in the
// views given for them. A run or a test plays a remote user through remoteUserVideo and remoteUserLeave.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TRTCCloud {
    public static final int ERR_ENTER_ROOM_PARAM = -3316;

    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, TXCloudVideoView> remoteViews = new ConcurrentHashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudListener.TRTCVideoRenderListener localRenderer;
    private TRTCCloudDef.TRTCParams room;
    private boolean customCapture;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.exitRoom();
        }
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * The mode is ignored in this stub, whereas the SDK applies it to the local preview.
     */
    public void setLocalViewFillMode(int mode) {
    }

    public void enableCustomVideoCapture(boolean enable) {
        customCapture = enable;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        boolean valid = params.userId != null && !params.userId.isEmpty() && params.userSig != null
                && !params.userSig.isEmpty() && params.roomId > 0;
        room = valid ? params : null;
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (valid) {
                listener.onEnterRoom(SystemClock.elapsedRealtime() - start);
            } else {
                listener.onError(ERR_ENTER_ROOM_PARAM, "enterRoom needs a user, a signature and a room", null);
                listener.onEnterRoom(ERR_ENTER_ROOM_PARAM);
            }
        });
    }

    public void exitRoom() {
        room = null;
        remoteViews.clear();
    }

    /** The room entered, or null. */
    public TRTCCloudDef.TRTCParams getRoom() {
        return room;
    }

    /**
     * The audio calls below do nothing in this stub, whereas the SDK starts, stops and mutes the
     * microphone and switches playback between speaker and earpiece.
     */
    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    /** 0: speaker, 1: earpiece. */
    public void setAudioRoute(int route) {
    }

    public void setLocalVideoRenderListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoRenderListener renderer) {
        localRenderer = renderer;
    }

    /** Takes a frame of the custom capture; the local render listener draws it. */
    public void sendCustomVideoData(TRTCCloudDef.TRTCVideoFrame frame) {
        if (!customCapture) {
            return;
        }
        TRTCCloudListener.TRTCVideoRenderListener renderer = localRenderer;
        if (renderer != null) {
            renderer.onRenderVideoFrame(room == null ? "" : room.userId, 0, frame);
        }
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    /** A remote user in the room turns their video on or off. */
    public void remoteUserVideo(String userId, boolean available) {
        main.post(() -> {
            if (listener != null && room != null) {
                listener.onUserVideoAvailable(userId, available);
            }
        });
    }

    /** A remote user leaves the room. */
    public void remoteUserLeave(String userId) {
        main.post(() -> {
            remoteViews.remove(userId);
            if (listener != null && room != null) {
                listener.onRemoteUserLeaveRoom(userId, 0);
            }
        });
    }
}
