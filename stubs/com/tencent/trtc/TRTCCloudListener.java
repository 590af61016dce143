// Stand-in for the video-call SDK (a server and a device, not rebuilt): told what happens in the room.
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {
    /** Renders frames of a user's video. */
    public interface TRTCVideoRenderListener {
        void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame);
    }

    /** elapsed: milliseconds the entry took; negative on failure. */
    public void onEnterRoom(long elapsed) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }
}
