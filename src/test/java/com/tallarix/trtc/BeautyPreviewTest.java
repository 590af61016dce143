/*
 * Mounts the beauty preview views through JsSide "view" messages and checks their effects. The
 * sign prop enters a TRTC room as the given user and reports the attach event. Each beauty method
 * sets the matching level on the view's FURenderer. The camera closes and reopens, and
 * PreviewVideoView reports both its attach and its renderer-ready event. Camera and audio
 * permissions are granted before each test so the preview can open the camera.
 */
package com.tallarix.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import com.changqi.tallarix.R;
import com.faceunity.beautycontrolview.FURenderer;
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
public class BeautyPreviewTest {
    private final List<String> heard = new ArrayList<>();
    private MainActivity activity;
    private JsSide js;

    @Before
    public void start() throws Exception {
        activity = AppStart.start();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        js = JsSide.ofApp(heard::add);
    }

    private TRTCVideoLayout showPreview() {
        // The view id 9 given here is what the events echo back as "view":9.
        js.play("{\"view\":\"BeautyVideoPreview\",\"id\":9,\"props\":{\"sign\":{\"sign\":\"user-sig\",\"userId\":\"1001\",\"isDev\":false}}}");
        // The layout is looked up by its resource id in the activity once the message has mounted
        // the view.
        return activity.findViewById(R.id.trtc_video_layout);
    }

    @Test
    public void theSignPropEntersTheRoomAndTellsJs() {
        showPreview();
        // The userId from the sign prop is the user the shared TRTCCloud's room was entered with.
        assertEquals("1001", TRTCCloud.sharedInstance(activity).getRoom().userId);
        assertEquals("{\"event\":\"onPreviewVideoAttach\",\"view\":9,\"data\":{}}", heard.get(0));
    }

    @Test
    public void eachBeautyMethodReachesTheRendererSetterOfItsName() {
        FURenderer renderer = showPreview().getFURender();
        // Each pair holds the JavaScript method name and the renderer setter name under which the
        // level is read back.
        String[][] methods = {
                {"updateBeautyTeeth", "onBeautyTeethSelected"}, {"updateBeautyWhite", "onColorLevelSelected"},
                {"updateBlurLevel", "onBlurLevelSelected"}, {"updateBrightEye", "onBrightEyesSelected"},
                {"updateCheekThinner", "onCheekThinSelected"}, {"updateChinLevel", "onChinLevelSelected"},
                {"updateEyeBigger", "onEnlargeEyeSelected"}, {"updateForeheadLevel", "onForeheadLevelSelected"},
                {"updateMouthShapeLevel", "onMouthShapeSelected"}, {"updateRedLevel", "onRedLevelSelected"},
                {"updateThinNoseLevel", "onThinNoseLevelSelected"}, {"setFilterLevel", "onFilterLevelSelected"}};
        for (int i = 0; i < methods.length; i++) {
            // The argument grows by 5 per method: 5 for the first method up to 60 for the twelfth.
            js.play("{\"call\":\"BeautyVideoPreview." + methods[i][0] + "\",\"args\":[" + (i + 1) * 5 + "]}");
            // The expected level is the argument divided by 100, e.g. 5 gives 0.05 and 60 gives
            // 0.60, checked to within 1e-6.
            assertEquals(methods[i][0], (i + 1) * 0.05f, renderer.getLevel(methods[i][1]), 1e-6);
        }
        // Filter index 1 is expected to select the filter named "warm".
        js.play("{\"call\":\"BeautyVideoPreview.setFilterName\",\"args\":[1]}");
        assertEquals("warm", renderer.getFilter().filterName());
    }

    @Test
    public void opensAndClosesTheCamera() {
        TRTCVideoLayout layout = showPreview();
        // The camera is private to the layout's capture object, so it is reached by reflection; a
        // null field means it has been released.
        Object capture = ReflectionHelpers.getField(layout, "customCameraCapture");
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        assertNotNull(camera);

        js.play("{\"call\":\"BeautyVideoPreview.closeCameraPreview\"}");
        assertNull(ReflectionHelpers.getField(capture, "camera"));
        // Robolectric's shadow confirms the camera was released, not just dropped from the field.
        assertEquals(true, shadowOf(camera).isReleased());

        // openCamera takes the sig as its argument and puts a new camera into the same capture
        // object.
        js.play("{\"call\":\"BeautyVideoPreview.openCamera\",\"args\":[\"user-sig\"]}");
        assertNotNull(ReflectionHelpers.getField(capture, "camera"));
    }

    @Test
    public void thePreviewViewTellsJsWhenShownAndWhenTheRendererIsReady() {
        js.play("{\"view\":\"PreviewVideoView\",\"id\":5,\"props\":{}}");
        // Compares the whole list, so exactly these two events must arrive, attach first, and
        // nothing else.
        assertEquals(List.of("{\"event\":\"onPreviewVideoAttach\",\"view\":5,\"data\":{}}",
                "{\"event\":\"onFUHandlerInitialized\",\"view\":5,\"data\":{}}"), heard);
    }
}
