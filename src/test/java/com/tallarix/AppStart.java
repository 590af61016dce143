package com.tallarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import servers.SessionServer;
import servers.StoreServer;
import servers.UploadServer;

/**
 * The app's start for runs (README): mvn -q test -Dtest=AppStart -Dcalls=FILE. It starts the stand-in servers
 * on this machine and points the app at them; Robolectric makes the application from the manifest; this starts
 * the services it started and MainActivity, then plays FILE's calls through JsSide, printing what JS hears.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.PhoneCamera.class)
public class AppStart {

    /** The start's camera: while previewing it delivers a frame every 33 ms, as a phone's does. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        @Override
        @Implementation
        protected void startPreview() {
            super.startPreview();
            nextFrame();
        }

        private void nextFrame() {
            // Posted to the main looper, so frames arrive only as the test runs that looper, as
            // JsSide's wait does.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Stopping the preview ends the chain of frames.
                if (isPreviewing()) {
                    Camera.Size size = getParameters().getPreviewSize();
                    // width × height × 3/2 bytes is one NV21 frame, the default preview format;
                    // 640×480 gives 460800.
                    invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
                    nextFrame();
                }
            }, 33);
        }
    }

    @Test
    public void run() throws Exception {
        SessionServer sessions = new SessionServer(0);
        // Port 0 takes a free port; each property is set before start() builds the services and
        // the activity.
        System.setProperty("crasheye.server", sessions.url());
        UploadServer uploads = new UploadServer(0, Files.createTempDirectory("uploads").toFile());
        System.setProperty("upload.endpoint", uploads.url());
        StoreServer store = new StoreServer(0);
        System.setProperty("sticker.store.url", store.url());
        start();
        JsSide js = JsSide.ofApp(System.out::println);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            js.play(line);
        }
        sessions.stop();
        uploads.stop();
        store.stop();
    }

    @SuppressWarnings("unchecked")
    public static MainActivity start() throws Exception {
        // Robolectric's player knows no media until told; like a device's, this one plays every file. And the
        // device has a front camera and its external storage mounted.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // Services the app started are built in turn until none are queued; any they start are
        // picked up too.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // onStartCommand gets flags 0 and startId 1, as on a first start.
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
        // setup() takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
