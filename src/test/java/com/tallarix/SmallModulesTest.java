/*
 * Plays JS messages at the modules and view managers named in the class comment, then checks what
 * each sends back or builds. It covers MainModule's constants, the layout that ReactImageManager
 * makes for a view, and the repeat and finish events of the two animation views after waits are
 * played. Each test starts a fresh app with AppStart.start and shares the heard list.
 */
package com.tallarix;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.tallarix.rongyunapi.ReactImageManager;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainModule, ReactImageManager, KSvgaPlayer and PAGPLayer, listed as RongYunPackage lists them. */
@RunWith(RobolectricTestRunner.class)
public class SmallModulesTest {
    private final List<String> heard = new ArrayList<>();
    private JsSide js;

    @Before
    public void start() throws Exception {
        AppStart.start();
        js = JsSide.ofApp(heard::add);
    }

    @Test
    public void mainModuleHandsTheBuildConstantsToJs() throws Exception {
        // A constants request yields exactly one line, whose value object carries the build
        // constants such as versionName.
        js.play("{\"constants\":\"MainModule\"}");
        assertEquals(1, heard.size());
        assertEquals("3.10.20", new JSONObject(heard.get(0)).optJSONObject("value").optString("versionName"));
    }

    @Test
    public void testImageAddsARedTextToTheView() {
        js.play("{\"view\":\"ReactImageManager\",\"id\":7,\"props\":{}}");
        js.play("{\"call\":\"ReactImageManager.testImage\"}");

        // linearLayout is static, so it holds the layout of the view made last. The view's id 7
        // becomes the layout id, and testImage's text is added as its second child.
        LinearLayout layout = ReactImageManager.linearLayout;
        assertEquals(7, layout.getId());
        assertEquals(2, layout.getChildCount());
        assertEquals("I'm lp text", ((TextView) layout.getChildAt(1)).getText().toString());
        // Neither the view creation nor testImage sends anything to JS.
        assertEquals(List.of(), heard);
    }

    @Test
    public void svgaPlaysItsLoopsThenFinishes() {
        js.play("{\"view\":\"KSvgaPlayer\",\"id\":3,\"props\":{\"source\":\"gift.svga\",\"loops\":2}}");
        // With loops 2, one onRepeat and then one onFinished arrive within the 2500 wait.
        js.play("{\"wait\":2500}");
        assertEquals(List.of("{\"event\":\"onRepeat\",\"view\":3,\"data\":{}}",
                "{\"event\":\"onFinished\",\"view\":3,\"data\":{}}"), heard);
    }

    @Test
    public void pagSendsItsOwnEventsUnderTheSameJsNames() {
        js.play("{\"view\":\"PAGPLayer\",\"id\":4,\"props\":{\"source\":\"gift.pag\"}}");
        // With no loops prop, PAGPLayer sends only onFinished, under the same event name that
        // KSvgaPlayer uses.
        js.play("{\"wait\":1500}");
        assertEquals(List.of("{\"event\":\"onFinished\",\"view\":4,\"data\":{}}"), heard);
    }
}
