/*
 * Tests session tracking against a local SessionServer whose URL is set in the crasheye.server
 * property. Before each test, the manager and database singletons are cleared by reflection and
 * the database file is deleted, so no rows carry over between tests. The tests cover storing a
 * session row, uploads by SyncTask that delete rows only after success, and recording a launch
 * when the app resumes after more than thirty seconds away. They also cover SessionMerger, which
 * sums counts taken from saved file names.
 */
package com.zaldenex.crasheye.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import com.zaldenex.crasheye.Constants;
import com.zaldenex.crasheye.cleanup.SessionMerger;
import com.zaldenex.crasheye.db.DatabaseHelper;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import servers.SessionServer;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SessionServer server;
    private SessionManager sessions;

    @Before
    public void freshTracking() throws Exception {
        // Both singletons are cleared before the file is deleted and getInstance is called, so the
        // new instances open a new, empty database.
        ReflectionHelpers.setStaticField(SessionManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
        app.deleteDatabase("crasheye.db");
        sessions = SessionManager.getInstance();
        server = new SessionServer(0);
        System.setProperty("crasheye.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("crasheye.server");
    }

    @Test
    public void recordingStoresARow() {
        sessions.recordSession(app, Session.TYPE_LAUNCH);

        SessionBatch unsent = sessions.loadUnsentSessions(app);
        assertEquals(1, unsent.size());
        assertEquals(Session.TYPE_LAUNCH, unsent.getSessions().get(0).getType());
    }

    @Test
    public void syncUploadsTheStoredRowsAndDeletesThemOnlyOnSuccess() throws Exception {
        sessions.recordSession(app, Session.TYPE_LAUNCH);
        sessions.recordSession(app, Session.TYPE_MIDNIGHT);

        new SyncTask(app).run();
        String body = server.uploads().get(0);
        // The upload is framed as ApiHeader.header, then a JSON array, then "#ping#". Both ends
        // are cut off before parsing, and index 1 holds the second recorded row.
        assertTrue(body.startsWith(ApiHeader.header) && body.endsWith("#ping#"));
        JSONArray uploaded = new JSONArray(body.substring(ApiHeader.header.length(), body.length() - "#ping#".length()));
        assertEquals("midnight_session", uploaded.getJSONObject(1).getString("type"));
        // After a successful upload, the rows are gone and the load returns null, not an empty
        // batch.
        assertNull(sessions.loadUnsentSessions(app));

        sessions.recordSession(app, Session.TYPE_LAUNCH);
        // With the server stopped the upload fails, and the row recorded just before it must still
        // be there.
        server.stop();
        new SyncTask(app).run();
        assertEquals(1, sessions.loadUnsentSessions(app).size());
    }

    @Test
    public void resumingAfterThirtySecondsAwayRecordsALaunch() {
        // Tracking is started before the activity is built, so its pause and resume are observed.
        // The test expects two rows, the second of them a launch.
        sessions.start(app);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause();
        assertEquals(SessionManager.STATE_BACKGROUND, sessions.getForegroundState());
        // Backdating the pause to 31 s ago puts it just past the thirty-second threshold, so the
        // following resume counts as a new launch.
        ReflectionHelpers.setField(sessions, "pauseTime", System.currentTimeMillis() - 31_000);
        activity.resume();

        SessionBatch unsent = sessions.loadUnsentSessions(app);
        assertEquals(2, unsent.size());
        assertEquals(Session.TYPE_LAUNCH, unsent.getSessions().get(1).getType());
        assertEquals(SessionManager.STATE_FOREGROUND, sessions.getForegroundState());
    }

    @Test
    public void mergingSumsTheSavedFilesCountsAndDeletesThem() throws Exception {
        File dir = Files.createTempDirectory("sessions").toFile();
        Constants.SESSION_DIR = dir.getPath();
        // Files named session-CrasheyeSavedData-<count>-<suffix>.json contribute their count, here
        // 2 + 3 = 5. other.json does not match and must survive the merge.
        for (String name : new String[]{"session-CrasheyeSavedData-2-a.json", "session-CrasheyeSavedData-3-b.json", "other.json"}) {
            new File(dir, name).createNewFile();
        }

        SessionMerger.mergeSessions();
        assertEquals(5, new JSONObject(server.uploads().get(0).substring(ApiHeader.header.length())).getInt("count"));
        assertEquals(5, Constants.mergedSessionCount);
        assertFalse(new File(dir, "session-CrasheyeSavedData-2-a.json").exists());
        assertTrue(new File(dir, "other.json").exists());

        // A second merge sends only its own files' count.
        for (String name : new String[]{"session-CrasheyeSavedData-4-c.json", "session-CrasheyeSavedData-1-d.json"}) {
            new File(dir, name).createNewFile();
        }
        SessionMerger.mergeSessions();
        // 4 + 1 = 5 again, not 10, because the first merge deleted its own files.
        assertEquals(5, new JSONObject(server.uploads().get(1).substring(ApiHeader.header.length())).getInt("count"));
    }
}
