/*
 * Opens the first camera on the chosen side and forwards each preview frame to TRTCCloud as an
 * NV21 byte-array frame sized by the preview. startCapture and stopCapture open and close that
 * camera and report the change to the listener. switchCamera flips the side, and reopens at once
 * if a camera is open. A set barrier swaps the pixels for a black frame of the same length, after
 * any one-shot callback has seen the real frame.
 */
package com.tallarix.rtcx.customCapture;

import android.content.Context;
import android.hardware.Camera;

import com.faceunity.beautycontrolview.FURenderer;
import com.faceunity.beautycontrolview.Sha1KeyBuilder;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.Arrays;

/**
 * Captures the camera's preview frames and sends them to the video SDK as custom video; while a barrier is
 * shown the frames sent are blank. The beauty renderer it makes is given the renderer's key.
 */
public class SendCustomCameraData implements Camera.PreviewCallback {

    public interface OnCameraSwitchListener {
        void onCameraSwitchListener(boolean isClose);

        void onCameraOpenErrorListener();
    }

    private final TRTCCloud trtcCloud;
    private final FURenderer fuRenderer;
    private OnCameraSwitchListener listener;
    private Camera camera;
    private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private boolean barrier;
    /**
     * One-shot: onPreviewFrame clears it as it fires.
     */
    private Camera.PreviewCallback shotCallback;

    public SendCustomCameraData(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
        fuRenderer = new FURenderer(context, Sha1KeyBuilder.buildKeyBytes());
    }

    public FURenderer getFURenderer() {
        return fuRenderer;
    }

    public void setOnCameraSwitchListener(OnCameraSwitchListener listener) {
        this.listener = listener;
    }

    public void startCapture() {
        // Does nothing while a camera is open. The listener hears false only when open succeeds; a
        // failure reaches it through onCameraOpenErrorListener.
        if (camera == null && open() && listener != null) {
            listener.onCameraSwitchListener(false);
        }
    }

    public void stopCapture() {
        if (camera != null) {
            close();
            if (listener != null) {
                listener.onCameraSwitchListener(true);
            }
        }
    }

    /** Turns to the other camera, at once if capturing. */
    public void switchCamera() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        if (camera != null) {
            close();
            // If reopening fails, camera stays null and only the error listener is told; the
            // switch listener is not.
            open();
        }
    }

    /** While shown the frames sent are blank, whichever barrier the call shows. */
    public void showBarrier(boolean show, String barrierType) {
        barrier = show;
    }

    /** The next preview frame goes to callback too. */
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        shotCallback = callback;
    }

    private boolean open() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Tries each camera id on the chosen side in order and keeps the first one that opens
        // without a RuntimeException.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(id);
                    camera.setPreviewCallback(this);
                    camera.startPreview();
                    return true;
                } catch (RuntimeException e) {
                    camera = null;
                }
            }
        }
        if (listener != null) {
            listener.onCameraOpenErrorListener();
        }
        return false;
    }

    private void close() {
        // The callback is cleared before stopping, so no frame reaches onPreviewFrame while the
        // camera is released; camera then goes to null so that startCapture can open again.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.PreviewCallback shot = shotCallback;
        // Cleared before it runs, so it gets one frame; a callback it sets while running waits for
        // the next frame.
        shotCallback = null;
        if (shot != null) {
            shot.onPreviewFrame(data, camera);
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        TRTCCloudDef.TRTCVideoFrame frame = new TRTCCloudDef.TRTCVideoFrame();
        // Example: a 640x480 preview has 307200 luma bytes in a 460800-byte buffer; with barrier
        // set, the first 307200 bytes stay 0 and the rest become 128.
        frame.data = barrier ? blank(data.length, size.width * size.height) : data;
        frame.width = size.width;
        frame.height = size.height;
        frame.pixelFormat = TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_NV21;
        frame.bufferType = TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY;
        trtcCloud.sendCustomVideoData(frame);
    }

    /** A black NV21 frame: luma 0, chroma 128. */
    private static byte[] blank(int length, int lumaLength) {
        byte[] frame = new byte[length];
        // Math.min keeps the fill start inside the array when the buffer is shorter than width
        // times height.
        Arrays.fill(frame, Math.min(lumaLength, length), length, (byte) 128);
        return frame;
    }
}
