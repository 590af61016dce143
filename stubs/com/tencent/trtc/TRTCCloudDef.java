// Stand-in for the video-call SDK (a server and a device, not rebuilt): the values handed to TRTCCloud.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_VIDEO_PIXEL_FORMAT_Texture_2D = 2;
    public static final int TRTC_VIDEO_PIXEL_FORMAT_NV21 = 4;
    public static final int TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY = 2;
    public static final int TRTC_VIDEO_BUFFER_TYPE_TEXTURE = 3;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String streamId;
    }

    public static class TRTCTexture {
        public javax.microedition.khronos.egl.EGLContext eglContext10;
        public int textureId;
    }

    public static class TRTCVideoFrame {
        public TRTCTexture texture;
        public byte[] data;
        public int width;
        public int height;
        public int pixelFormat;
        public int bufferType;
        public long timestamp;
    }
}
