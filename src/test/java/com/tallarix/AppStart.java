package com.tallarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start for runs (README): mvn -q test -Dtest=AppStart -Dcalls=FILE. Robolectric makes the application
 * from the manifest; this starts the services it started and MainActivity, then plays FILE's calls through
 * JsSide, printing what JS hears.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        start();
        JsSide js = JsSide.ofApp(System.out::println);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            js.play(line);
        }
    }

    @SuppressWarnings("unchecked")
    public static MainActivity start() throws Exception {
        // Robolectric's player knows no media until told; like a device's, this one plays every file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
