/*
 * Tests the call screen that TRTCViewModule mounts when JavaScript sends a "view" message with
 * call props. They check the events sent back for entering the room, connecting, the buttons and
 * hanging up, and how the shared TRTCCloud room reflects them. They also cover the looping tones,
 * a remote user's video coming and going, and how the static flags on TRTCViewModule.Companion
 * drive the barrier and blur. Work the screen posts is flushed by playing a "wait" of 0 before
 * each assertion.
 */
package com.tallarix.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import com.tallarix.AppStart;
import com.tallarix.JsSide;
import com.tallarix.MainActivity;
import com.tencent.trtc.TRTCCloud;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    private final List<String> heard = new ArrayList<>();
    private MainActivity activity;
    private JsSide js;

    @Before
    public void start() throws Exception {
        activity = AppStart.start();
        // Camera and audio permissions are granted up front so entering the call can open the
        // camera and microphone.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        js = JsSide.ofApp(heard::add);
    }

    private View call(boolean caller) {
        // isCaller picks between the caller and the callee flow. The screen is found by 3, the id
        // the message gives, which is also the "view" value echoed in each event.
        js.play("{\"view\":\"TRTCViewModule\",\"id\":3,\"props\":{\"call\":{\"userId\":\"1001\",\"userSig\":\"sig\",\"roomId\":77,\"isCaller\":" + caller + ",\"isMale\":false}}}");
        return activity.findViewById(3);
    }

    /**
     * Clicks the button that carries this tag, then plays a zero wait so the events the click
     * posts reach heard before the next step.
     */
    private void tap(View screen, String button) {
        screen.findViewWithTag(button).performClick();
        js.play("{\"wait\":0}");
    }

    @Test
    public void theCallerEntersTheRoomHearingTheLoopingStayCallTone() {
        call(true);
        // As caller, the screen enters the room at once, and its first event is onEnterRoom.
        assertEquals("{\"event\":\"onEnterRoom\",\"view\":3,\"data\":{}}", heard.get(0));
        assertEquals(77, TRTCCloud.sharedInstance(activity).getRoom().roomId);
        // The caller hears the stay-call tone on a loop while waiting.
        assertTrue(TRTCViewModule.Companion.getStayCallMediaPlayer().isLooping());
    }

    @Test
    public void aRemoteUsersVideoConnectsTheCallAndLeavesWithThem() {
        call(true);
        // Simulates bob's video becoming available; the zero wait lets the layout react before it
        // is inspected.
        TRTCCloud.sharedInstance(activity).remoteUserVideo("bob", true);
        js.play("{\"wait\":0}");
        TRTCVideoLayout layout = TRTCViewModule.Companion.getTrtcVideoLayout();
        // The remote video view's parent being the layout means it is shown; onCallConnected
        // follows onEnterRoom at index 0.
        assertSame(layout, layout.getTxCloudVideoView().getParent());
        assertEquals("{\"event\":\"onCallConnected\",\"view\":3,\"data\":{}}", heard.get(1));

        // When bob's video stops, the video view is detached and a placeholder image takes its
        // place.
        TRTCCloud.sharedInstance(activity).remoteUserVideo("bob", false);
        js.play("{\"wait\":0}");
        assertNull(layout.getTxCloudVideoView().getParent());
        assertNotNull(layout.findViewWithTag("placeholderImage"));

        // The video returning attaches the view again, so the cycle can repeat.
        TRTCCloud.sharedInstance(activity).remoteUserVideo("bob", true);
        js.play("{\"wait\":0}");
        assertSame(layout, layout.getTxCloudVideoView().getParent());
    }

    @Test
    public void theButtonsSendTheirEvents() {
        // As callee, the ringing player loops until the call is answered.
        View screen = call(false);
        assertTrue(TRTCViewModule.Companion.getMediaPlayer().isLooping());
        tap(screen, CallConstants.acceptButtonId);
        tap(screen, CallConstants.blurButtonId);
        tap(screen, CallConstants.miniIconButtonId);
        tap(screen, CallConstants.muteButtonId);

        // Accepting comes before entering the room, so onCallAccept is at index 0 and onEnterRoom
        // at index 1.
        assertEquals("{\"event\":\"onCallAccept\",\"view\":3,\"data\":{}}", heard.get(0));
        assertEquals("{\"event\":\"onEnterRoom\",\"view\":3,\"data\":{}}", heard.get(1));
        // The blur button reports its new state, on, in the data.
        assertEquals("{\"event\":\"onBlurSwitch\",\"view\":3,\"data\":{\"isBlur\":true}}", heard.get(2));
        assertEquals("{\"event\":\"onMiniIconClick\",\"view\":3,\"data\":{}}", heard.get(3));
        // By the end of the taps the ringing player has been cleared.
        assertNull(TRTCViewModule.Companion.getMediaPlayer());
    }

    @Test
    public void detachingTheScreenHangsUpAndLeavesTheRoom() {
        View screen = call(true);
        ((ViewGroup) screen.getParent()).removeView(screen);
        // Removing the screen from its parent is the detach; the zero wait lets the hang-up run,
        // after which onCallEnd is the last event and the shared TRTCCloud has no room.
        js.play("{\"wait\":0}");
        assertEquals("{\"event\":\"onCallEnd\",\"view\":3,\"data\":{}}", heard.get(heard.size() - 1));
        assertNull(TRTCCloud.sharedInstance(activity).getRoom());
    }

    @Test
    public void theSexBarrierAndBlurFollowTheStaticFlags() {
        call(true);
        TRTCVideoLayout layout = TRTCViewModule.Companion.getTrtcVideoLayout();
        // The static flag is set first, and then the task is run directly on the test thread, so
        // its effect can be checked right away.
        TRTCViewModule.Companion.setShowSexBarrier(true);
        new BarrierUpdateTask(false).run();
        // The barrier flag lives on the layout's private camera capture, read through reflection.
        assertEquals(true, ReflectionHelpers.getField(ReflectionHelpers.getField(layout, "customCameraCapture"), "barrier"));

        layout.addTxVideo("bob");
        // With bob's video present and the static male flag false, running the layout task shows
        // the dimmed placeholder.
        TRTCViewModule.Companion.setMale(false);
        new LayoutUpdateTask(true, false).run();
        assertNotNull(layout.findViewWithTag("placeholderImageDim"));
    }
}
