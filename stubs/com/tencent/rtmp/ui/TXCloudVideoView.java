// Stand-in for the video-call SDK's video view (a device, not rebuilt): a frame that holds the view video is
// drawn into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private SurfaceView surfaceView;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public void addVideoView(TextureView view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The surface remote video is drawn on, once there is one. */
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
