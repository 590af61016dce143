/*
 * Drives tool modules through JsSide the way the JavaScript side would. Each played JSON message
 * names a module method and its arguments, and every message the app sends back is collected in
 * heard. One test checks the TalkingData calls recorded by the analytics classes. Two upload tests
 * send files to a local UploadServer, whose address reaches the uploader through the
 * "upload.endpoint" system property; the property is cleared after each test.
 */
package com.tallarix.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallarix.AppStart;
import com.tallarix.JsSide;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import servers.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class ToolModulesTest {
    /**
     * Synchronized because upload answers are awaited rather than returned, so they can be added
     * while the test thread polls the list.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private JsSide js;
    private UploadServer server;

    @Before
    public void start() throws Exception {
        AppStart.start();
        js = JsSide.ofApp(heard::add);
        // Port 0 lets the system choose a free port; url() then gives the address the uploads are
        // sent to.
        server = new UploadServer(0, Files.createTempDirectory("uploads").toFile());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("upload.endpoint");
    }

    /**
     * Plays up to 100 wait messages and stops as soon as anything is heard. It does not fail when
     * nothing arrives; the caller's get(0) fails instead.
     */
    private void awaitAnswer() {
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            js.play("{\"wait\":100}");
        }
    }

    @Test
    public void tracksTheAccountAndItsCharges() {
        js.play("{\"call\":\"TalkingDataGAManager.initialize\",\"args\":[\"td-app-1\"]}");
        // These positional arguments carry the account id and the account and profile fields that
        // the assertion on TDGAAccount below expects to be recorded.
        js.play("{\"call\":\"TalkingDataGAManager.initWithInfo\",\"args\":[\"u-7\",5,\"Li\",3,1,20,\"s1\"]}");
        js.play("{\"call\":\"TalkingDataGAManager.chargeRequestTrack\",\"args\":[\"o-1\",\"gems\",6,\"CNY\",60,\"Alipay\"]}");
        js.play("{\"call\":\"TalkingDataGAManager.chargeSuccess\",\"args\":[\"o-1\"]}");

        assertTrue(TalkingDataGA.recorded.contains("init com.changqi.tallarix td-app-1"));
        assertTrue(TDGAAccount.recorded.containsAll(List.of("u-7 accountType REGISTERED", "u-7 gender FEMALE")));
        // The recorded lists are static, so only the last two virtual-currency entries are
        // compared; earlier tests may have left entries before them. The amounts come back as
        // doubles, so 6 and 60 read as 6.0 and 60.0.
        assertEquals(List.of("onChargeRequest o-1 gems 6.0 CNY 60.0 Alipay", "onChargeSuccess o-1"),
                TDGAVirtualCurrency.recorded.subList(TDGAVirtualCurrency.recorded.size() - 2, TDGAVirtualCurrency.recorded.size()));
    }

    @Test
    public void uploadsAFileAndAnswersTheServersBody() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "jpeg bytes".getBytes());
        // Points the uploader at the local server before the call is played.
        System.setProperty("upload.endpoint", server.url());

        js.play("{\"call\":\"RNUPYunFormUploader.formUploader\",\"args\":[\"" + photo + "\",\"/avatars/7.jpg\",{\"callback\":\"uploaded\"}]}");
        awaitAnswer();

        // The heard message is JSON whose args array holds, as its first item, another JSON
        // string; that inner object carries the uploaded path as url.
        JSONObject answer = new JSONObject(new JSONObject(heard.get(0)).getJSONArray("args").getString(0));
        assertEquals("/avatars/7.jpg", answer.getString("url"));
        // The server keeps the bytes under the uploader's SPACE and the remote path given, so
        // reading them back proves the file's content arrived.
        assertEquals("jpeg bytes", new String(Files.readAllBytes(server.stored(RNUPYunFormUploader.SPACE, "/avatars/7.jpg").toPath())));
    }

    @Test
    public void anUnreachableEndpointAnswersTheError() throws Exception {
        // Stopping the server first leaves its URL pointing at a closed port, so the upload's
        // connection is refused and the error, which names ConnectException, is answered to
        // JavaScript.
        server.stop();
        System.setProperty("upload.endpoint", server.url());
        js.play("{\"call\":\"RNUPYunFormUploader.formUploader\",\"args\":[\"" + File.createTempFile("photo", ".jpg") + "\",\"/a.jpg\",{\"callback\":\"failed\"}]}");
        awaitAnswer();
        // The heard text doubles as the failure message.
        assertTrue(heard.get(0), heard.get(0).contains("ConnectException"));
    }
}
