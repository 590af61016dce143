/*
 * Checks that starting the app as a run does brings the React instance up with the launched
 * activity, registers what JS needs, and has the keep-alive service post its notification.
 */
package com.tallarix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.tallarix.service.AliveService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheActivityTheKeepAliveServiceAndTheAppsPackage() throws Exception {
        // Only start is called here, without the local servers that a full run starts.
        MainActivity activity = AppStart.start();

        ReactInstanceManager instance = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager();
        // The same object proves the React context was given the activity that start built.
        assertSame(activity, instance.getCurrentReactContext().getCurrentActivity());
        assertNotNull(instance.getNativeModule("RongCloudIMManager"));
        assertNotNull(instance.getViewManager("ConversationBottomViewManager"));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification exists only if start ran the service that the application asked for.
        assertNotNull(shadowOf(notifications).getNotification(AliveService.NOTIFICATION_ID));
    }
}
