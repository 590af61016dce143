/*
 * Plays RNManager calls through JsSide and reads back the effects from Robolectric shadows and
 * from hooks in the share and analytics libraries. It checks posted and cleared notifications,
 * vibration, a permission request, cache size, installed packages, a media file path, sign-in and
 * sharing, and headset broadcasts. Callback answers are compared in the order they were heard, so
 * the order of calls in each test fixes the expected list.
 */
package com.tallarix.rongyunapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import com.tallarix.AppStart;
import com.tallarix.JsSide;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RNManagerTest {
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private JsSide js;

    @Before
    public void start() throws Exception {
        activity = AppStart.start();
        js = JsSide.ofApp(heard::add);
    }

    @Test
    public void showsAndClearsALocalNotification() {
        // The id arg becomes the notification id, which is why the notification is looked up under
        // 5.
        js.play("{\"call\":\"RNManager.sendLocalNotification\",\"args\":[{\"id\":5,\"content\":\"new message\"}]}");
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(5);
        assertEquals("new message", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification is posted with FLAG_AUTO_CANCEL set.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        js.play("{\"call\":\"RNManager.clearNotification\"}");
        // clearNotification leaves no notifications, and neither call sends anything to JS.
        assertEquals(0, shadowOf(manager).size());
        assertEquals(List.of(), heard);
    }

    @Test
    public void answersDeviceQuestionsAndKeepsTheCache() throws Exception {
        js.play("{\"call\":\"RNManager.vibrate\"}");
        // vibrate runs a single vibration of 300 ms.
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Before the grant, checkPhoneCall answers restricted. requestPermission asks with
        // REQUEST_READ_PHONE_STATE, and once READ_PHONE_STATE is granted the answer becomes
        // authorized.
        js.play("{\"call\":\"RNManager.checkPhoneCall\",\"args\":[{\"callback\":\"before\"}]}");
        js.play("{\"call\":\"RNManager.requestPermission\"}");
        assertEquals(RNManager.REQUEST_READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        js.play("{\"call\":\"RNManager.checkPhoneCall\",\"args\":[{\"callback\":\"after\"}]}");

        // A 2048-byte file in the cache dir makes getCacheSize answer 2.00KB, since 2048 / 1024 =
        // 2 shown with two decimals. After clearAllCache the answer is 0.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "image.jpg"))) {
            out.write(new byte[2048]);
        }
        js.play("{\"call\":\"RNManager.getCacheSize\",\"args\":[{\"callback\":\"size\"}]}");
        js.play("{\"call\":\"RNManager.clearAllCache\"}");
        js.play("{\"call\":\"RNManager.getCacheSize\",\"args\":[{\"callback\":\"cleared\"}]}");

        // isWeiboAvailable answers false until the package com.sina.weibo is installed in the
        // shadow package manager, and true after that.
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        js.play("{\"call\":\"RNManager.isWeiboAvailable\",\"args\":[{\"callback\":\"noWeibo\"}]}");
        shadowOf(activity.getPackageManager()).installPackage(weibo);
        js.play("{\"call\":\"RNManager.isWeiboAvailable\",\"args\":[{\"callback\":\"weibo\"}]}");

        assertEquals(List.of(
                "{\"callback\":\"before\",\"args\":[\"restricted\"]}",
                "{\"callback\":\"after\",\"args\":[\"authorized\"]}",
                "{\"callback\":\"size\",\"args\":[\"2.00KB\"]}",
                "{\"callback\":\"cleared\",\"args\":[\"0\"]}",
                "{\"callback\":\"noWeibo\",\"args\":[false]}",
                "{\"callback\":\"weibo\",\"args\":[true]}"), heard);
    }

    @Test
    public void answersTheFilePathOfAMediaContentUri() throws Exception {
        ContentValues audio = new ContentValues();
        audio.put(MediaStore.Audio.Media.DISPLAY_NAME, "voice.m4a");
        Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio);
        js.play("{\"call\":\"RNManager.mediaContentToPath\",\"args\":[\"" + uri + "\",{\"callback\":\"path\"}]}");
        // The media store names the file it keeps for the audio.
        String path = new JSONObject(heard.get(0)).getJSONArray("args").getString(0);
        // The stored name may carry a number, possibly negative, after voice-. For example
        // voice-12.m4a and voice--12.m4a both match, so the path is checked against a pattern.
        assertTrue(path, path.matches("/.*/Music/voice--?\\d+\\.m4a"));
    }

    @Test
    public void signsInAndSharesOnlyWhereThePlatformsAppIs() {
        // No session has been seeded yet, so signWithQQ answers isSuccess false.
        js.play("{\"call\":\"RNManager.signWithQQ\",\"args\":[{\"callback\":\"noApp\"}]}");
        // Seeds the share API with a QQ session; the next sign-in and the user-info calls read
        // from it.
        UMShareAPI.get(activity).signIn(SHARE_MEDIA.QQ, Map.of("uid", "u-42", "name", "Li", "accessToken", "t-9", "expiration", "1800"));
        js.play("{\"call\":\"RNManager.signWithQQ\",\"args\":[{\"callback\":\"signedIn\"}]}");
        // With platform 4, the seeded token and expiration come back until deleteOauth(4) runs;
        // after that the answer is isSuccess false.
        js.play("{\"call\":\"RNManager.getUserInfoWithPlatform\",\"args\":[4,{\"callback\":\"userInfo\"}]}");
        js.play("{\"call\":\"RNManager.deleteOauth\",\"args\":[4]}");
        js.play("{\"call\":\"RNManager.getUserInfoWithPlatform\",\"args\":[4,{\"callback\":\"signedOut\"}]}");

        // Sharing with platform 2 answers success false until
        // ShareAction.install(SHARE_MEDIA.WEIXIN), and success true after it.
        js.play("{\"call\":\"RNManager.shareLink\",\"args\":[2,\"thumb.png\",\"Title\",\"Text\",\"https://example.org\",{\"callback\":\"noShare\"}]}");
        ShareAction.install(SHARE_MEDIA.WEIXIN);
        js.play("{\"call\":\"RNManager.shareLink\",\"args\":[2,\"thumb.png\",\"Title\",\"Text\",\"https://example.org\",{\"callback\":\"shared\"}]}");
        // setUmengLogin records a __register event with the user id, which shows up in
        // MobclickAgent.recorded.
        js.play("{\"call\":\"RNManager.setUmengLogin\",\"args\":[\"u-42\"]}");

        assertEquals("{\"callback\":\"noApp\",\"args\":[{\"isSuccess\":false}]}", heard.get(0));
        assertTrue(heard.get(1).contains("\"isSuccess\":true") && heard.get(1).contains("\"uid\":\"u-42\""));
        assertTrue(heard.get(2).contains("\"accessToken\":\"t-9\"") && heard.get(2).contains("\"expiration\":\"1800\""));
        assertEquals("{\"callback\":\"signedOut\",\"args\":[{\"isSuccess\":false}]}", heard.get(3));
        assertTrue(heard.get(4).contains("\"success\":false"));
        assertTrue(heard.get(5).contains("\"success\":true"));
        assertTrue(MobclickAgent.recorded.contains("__register {userid=u-42}"));
    }

    @Test
    public void headsetPlugsReachJsThroughTheCallViewManager() {
        // Each broadcast's state extra, 1 and then 0, reaches JS as headsetListener true and then
        // false. Playing a wait of 0 after each broadcast lets queued work run, so the two events
        // stay in order.
        activity.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        js.play("{\"wait\":0}");
        activity.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        js.play("{\"wait\":0}");
        // RongYunPackage lists the manager in both lists, and each instance listens.
        assertEquals(List.of("{\"event\":\"headsetListener\",\"data\":true}", "{\"event\":\"headsetListener\",\"data\":false}"),
                heard.stream().distinct().collect(java.util.stream.Collectors.toList()));
    }
}
