/*
 * Receives video frames through the render callback and paints them into the TextureView given to
 * start. Each frame is encoded to JPEG, decoded to a bitmap and stretched over the whole canvas.
 * Frames that arrive before start, without a surface or without data are dropped.
 */
package com.tallarix.rtcx.customCapture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.view.TextureView;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.io.ByteArrayOutputStream;

/**
 * Draws each NV21 video frame it is handed into its TextureView, once that has a surface.
 */
public class RenderVideoFrame implements TRTCCloudListener.TRTCVideoRenderListener {
    private TextureView textureView;

    public void start(TextureView textureView) {
        this.textureView = textureView;
    }

    @Override
    public void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
        // Read once into a local, so a start call during the frame cannot swap the view between
        // the checks and the drawing.
        TextureView view = textureView;
        if (view == null || !view.isAvailable() || frame.data == null) {
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(frame.data, ImageFormat.NV21, frame.width, frame.height, null)
                .compressToJpeg(new Rect(0, 0, frame.width, frame.height), 80, jpeg);
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        Canvas canvas = view.lockCanvas();
        // lockCanvas can return null, and then the frame is skipped.
        if (canvas != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            view.unlockCanvasAndPost(canvas);
        }
    }
}
