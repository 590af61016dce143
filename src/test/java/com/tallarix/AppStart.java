package com.tallarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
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
public class AppStart {

    @Test
    public void run() throws Exception {
        SessionServer sessions = new SessionServer(0);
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
        // device has a front camera.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
