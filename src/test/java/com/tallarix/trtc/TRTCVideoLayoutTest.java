/*
 * Exercises TRTCVideoLayout directly on a MainActivity. Setup places the layout as the content,
 * turns on custom video capture in the shared TRTCCloud and adds the local camera view for "me".
 * It then idles the main looper so work posted during setup has run. The tests cover a remote
 * video replacing the placeholder, reattaching with the same camera, the GL view's texture size,
 * swapping the big and small windows, blur and the camera-closed barrier acting on sent frames,
 * and a snapshot uploaded to a local server.
 */
package com.tallarix.trtc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;
import com.tallarix.AppStart;
import com.tallarix.MainActivity;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import servers.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class TRTCVideoLayoutTest {
    private MainActivity activity;
    private TRTCVideoLayout layout;

    @Before
    public void start() throws Exception {
        activity = AppStart.start();
        layout = new TRTCVideoLayout(activity);
        activity.setContentView(layout);
        // Custom capture is enabled before the camera view is added, so frames reach TRTCCloud
        // through the layout's own camera capture and its render listener.
        TRTCCloud.sharedInstance(activity).enableCustomVideoCapture(true);
        layout.addCameraView("me");
        // Runs what setup posted to the main thread, so the layout is ready before any test.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void stop() {
        // Only the snapshot test sets this property; clearing it keeps it from leaking into later
        // tests.
        System.clearProperty("upload.endpoint");
    }

    private Camera camera() {
        // Reads the camera afresh through reflection on each call, so a test sees whichever camera
        // the capture holds at that moment.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(layout, "customCameraCapture"), "camera");
    }

    @Test
    public void aRemoteUsersVideoReplacesThePlaceholderUntilTheyLeave() {
        layout.addTxVideo("bob");
        assertSame(layout, layout.getTxCloudVideoView().getParent());

        layout.removeTxVideo("bob");
        assertNull(layout.getTxCloudVideoView().getParent());
        assertNotNull(layout.findViewWithTag("placeholderImage"));
        // A second leave event keeps the one placeholder.
        layout.removeTxVideo("bob");
        // The placeholder is still found after the second leave event.
        assertNotNull(layout.findViewWithTag("placeholderImage"));
    }

    @Test
    public void aLayoutAttachedAgainShowsARemoteUserWithTheSameCamera() {
        Camera camera = camera();
        // Swapping in another view detaches the layout, and setting it back reattaches it; the
        // same camera object afterwards shows it was not reopened.
        activity.setContentView(new View(activity));
        activity.setContentView(layout);
        assertSame(camera, camera());
        layout.addTxVideo("bob");
        assertSame(layout, layout.getTxCloudVideoView().getParent());
    }

    @Test
    public void theGlViewsFramesHaveATextureAndTheSurfacesSize() {
        // Robolectric has no EGL to draw with, so this stops short of onDrawFrame and reads what it sends.
        CustomVideoSurfaceView view = new CustomVideoSurfaceView(activity);
        // A dynamic proxy gives a GL10 whose every method returns null, so the view's surface
        // callbacks can run without a real context.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> null);
        view.onSurfaceCreated(gl, new EGLConfig() {
        });
        // The surface size 320 by 240 must become the texture size, and a positive texture id
        // shows a texture was created in onSurfaceCreated.
        view.onSurfaceChanged(gl, 320, 240);
        assertEquals(320, (int) ReflectionHelpers.getField(view, "textureWidth"));
        assertEquals(240, (int) ReflectionHelpers.getField(view, "textureHeight"));
        assertTrue((int) ReflectionHelpers.getField(view, "textureId") > 0);
    }

    @Test
    public void tappingSwapsTheBigAndSmallWindows() {
        layout.addTxVideo("bob");
        // Once bob's video is shown the status is true, and each switchVideoView flips it; after
        // one switch the local view is the small window, 300 wide.
        assertTrue(layout.getCameraWindowStatus());
        layout.switchVideoView();
        assertFalse(layout.getCameraWindowStatus());
        assertEquals(300, layout.getTxLocalVideoView().getLayoutParams().width);
        layout.switchVideoView();
        assertTrue(layout.getCameraWindowStatus());
    }

    @Test
    public void blurAndBarriersShowAndHide() {
        layout.addTxVideo("bob");
        // The first flag turns the dimmed placeholder on, and passing false removes it again.
        layout.showBlur(true, false, false);
        assertNotNull(layout.findViewWithTag("placeholderImageDim"));
        layout.showBlur(false, false, false);
        assertNull(layout.findViewWithTag("placeholderImageDim"));

        List<byte[]> sent = new ArrayList<>();
        // Collects the data of every frame the local capture sends to TRTCCloud.
        TRTCCloud.sharedInstance(activity).setLocalVideoRenderListener(0, 0, (user, stream, frame) -> sent.add(frame.data));
        // 640*480*3/2 = 460800 bytes, the size of a 640 by 480 NV21 preview frame: a full luma
        // plane plus half as much for chroma.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // 90 marks the first byte. With the camera-closed barrier on, the sent frame's first byte
        // is 0; with it off, the 90 passes through.
        frame[0] = 90;
        layout.showBarrier(true, CallConstants.barrierTypeCloseCamera);
        shadowOf(camera()).invokePreviewCallback(frame);
        layout.showBarrier(false, CallConstants.barrierTypeCloseCamera);
        shadowOf(camera()).invokePreviewCallback(frame);
        assertEquals(0, sent.get(0)[0]);
        assertEquals(90, sent.get(1)[0]);
    }

    @Test
    public void aSnapshotIsUploadedAndItsUrlAnswered() throws Exception {
        // This test starts its own upload server and stops it before asserting.
        UploadServer server = new UploadServer(0, Files.createTempDirectory("uploads").toFile());
        System.setProperty("upload.endpoint", server.url());
        List<Object> answers = new ArrayList<>();
        // Registers the remote path for the next snapshot; the callback's first argument is the
        // path answered once the upload has finished.
        layout.setOnShotPreview("/shots/1001.jpg", args -> answers.add(args[0]));

        shadowOf(camera()).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        shadowOf(camera()).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        // The answer comes from another thread, so the test polls up to 1000 times every 10 ms,
        // about ten seconds, and stops as soon as it arrives.
        for (int i = 0; i < 1000 && answers.isEmpty(); i++) {
            Thread.sleep(10);
        }
        server.stop();
        assertEquals(List.of("/shots/1001.jpg"), answers);
        // The server stores the snapshot under that bucket name at the registered path.
        assertTrue(server.stored("YOUR_UPYUN_BUCKET", "/shots/1001.jpg").isFile());
    }
}
