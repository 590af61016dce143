// Stand-in for the one-tap login SDK, a sign-in service that is not rebuilt: it answers from the device as
// Android reports it. Without a ready SIM it answers 1009; with a SIM of none of the three carriers, 2020; with
// one of theirs, 1000 and {"telecom":"CMCC"|"CUCC"|"CTCC"}. It never makes up a phone number or a token.
package sdk.shanyan.core.impl;

import android.app.ActivityThread;
import android.content.Context;
import android.telephony.TelephonyManager;

import sdk.shanyan.core.listener.AuthCallback;
import sdk.shanyan.core.listener.InitCallback;
import sdk.shanyan.core.listener.LegacyCallback;
import sdk.shanyan.core.listener.PreLoginCallback;
import sdk.shanyan.core.listener.ResultCallback;
import sdk.shanyan.core.listener.TaskCallback;
import sdk.shanyan.core.listener.TokenCallback;
import sdk.shanyan.core.ui.UiConfig;

public class SdkImplManager {
    private static final SdkImplManager INSTANCE = new SdkImplManager();

    private Context context;
    private boolean enabled = true;
    private UiConfig[] uiConfigs = new UiConfig[3];

    public static SdkImplManager getInstance() {
        return INSTANCE;
    }

    /** The portrait, landscape and single configurations last set. */
    public UiConfig[] getUiConfigs() {
        return uiConfigs.clone();
    }

    public void init(int mode, Context context, String appId, InitCallback callback) {
        this.context = context;
        callback.onResult(1022, "init");
    }

    public void preLogin(int timeout, PreLoginCallback callback) {
        String[] answer = answer();
        callback.onResult(Integer.parseInt(answer[0]), answer[1]);
    }

    /** The auth page's opening goes to tokenCallback, then its result to authCallback. */
    public void requestOperatorToken(boolean openPage, TokenCallback tokenCallback, AuthCallback authCallback) {
        String[] answer = answer();
        int code = Integer.parseInt(answer[0]);
        tokenCallback.onResult(code, code == 1000 ? "{}" : answer[1]);
        authCallback.onResult(code, answer[1]);
    }

    /** The code and text for the device's SIM now. */
    private String[] answer() {
        if (!enabled) {
            return new String[]{"1001", "disabled"};
        }
        Context device = context != null ? context : ActivityThread.currentApplication();
        TelephonyManager telephony = (TelephonyManager) device.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return new String[]{"1009", "no SIM"};
        }
        String operator = telephony.getSimOperator();
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return new String[]{"1000", "{\"telecom\":\"CMCC\"}"};
            case "46001": case "46006": case "46009":
                return new String[]{"1000", "{\"telecom\":\"CUCC\"}"};
            case "46003": case "46005": case "46011":
                return new String[]{"1000", "{\"telecom\":\"CTCC\"}"};
            default:
                return new String[]{"2020", "operator " + operator};
        }
    }

    public void setUiConfigs(UiConfig portrait, UiConfig landscape, UiConfig single) {
        uiConfigs = new UiConfig[]{portrait, landscape, single};
    }

    public void setResultCallback(ResultCallback callback) {
    }

    public void setLegacyCallback(LegacyCallback callback) {
    }

    public void setTaskCallback(TaskCallback callback) {
    }

    public void setSdkEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCacheEnabled(boolean enabled) {
    }

    public boolean isReady() {
        return context != null && enabled;
    }

    public void clearCache() {
    }

    public void close() {
    }

    public void reset() {
        context = null;
        enabled = true;
        uiConfigs = new UiConfig[3];
    }
}
