/*
 * Drives OneKeyLoginModule's two JS calls through JsSide against a Robolectric TelephonyManager
 * whose SIM state, and operator where needed, each test sets first. It then checks that
 * preGetPhonenumber and login answer their callbacks in call order with the same code and payload.
 */
package com.tallarix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {
    /**
     * Every line JS hears, in arrival order; the assertions compare the whole list, so any extra
     * line fails the test.
     */
    private final List<String> heard = new ArrayList<>();
    private TelephonyManager telephony;
    private JsSide js;

    @Before
    public void start() throws Exception {
        Activity activity = AppStart.start();
        telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        js = JsSide.ofApp(heard::add);
    }

    @Test
    public void withoutASimBothAnswerTheNoSimMessage() {
        // With the SIM absent, both calls answer code 1009 with the no-SIM message instead of an
        // operator.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        js.play("{\"call\":\"OneKeyLoginModule.preGetPhonenumber\",\"args\":[{\"callback\":\"pre\"}]}");
        js.play("{\"call\":\"OneKeyLoginModule.login\",\"args\":[{\"callback\":\"login\"}]}");
        assertEquals(List.of("{\"callback\":\"pre\",\"args\":[1009,\"未检测到SIM卡\"]}",
                "{\"callback\":\"login\",\"args\":[1009,\"未检测到SIM卡\"]}"), heard);
    }

    @Test
    public void withACarriersSimBothAnswerItsOperator() {
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        // With a ready SIM, operator code 46001 is answered as code 1000 with telecom CUCC by both
        // calls.
        shadowOf(telephony).setSimOperator("46001");
        js.play("{\"call\":\"OneKeyLoginModule.preGetPhonenumber\",\"args\":[{\"callback\":\"pre\"}]}");
        js.play("{\"call\":\"OneKeyLoginModule.login\",\"args\":[{\"callback\":\"login\"}]}");
        assertEquals(List.of("{\"callback\":\"pre\",\"args\":[1000,{\"telecom\":\"CUCC\"}]}",
                "{\"callback\":\"login\",\"args\":[1000,{\"telecom\":\"CUCC\"}]}"), heard);
    }
}
