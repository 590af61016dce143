/*
 * Checks that the FenroNiaSdk facade forwards settings to SdkImplManager and to the carrier login
 * SDKs. The UI configs go into a three-slot array. A lone config, or a pair with no portrait,
 * fills slot 2. A portrait alone fills slot 0. A full pair fills slots 0 and 1. Debug mode is
 * expected to turn on the debug flag of each carrier helper.
 */
package fenronia.sdk.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sdk.shanyan.core.impl.SdkImplManager;
import sdk.shanyan.core.ui.UiConfig;

@RunWith(RobolectricTestRunner.class)
public class FenroNiaSdkTest {
    private final FenroNiaSdk sdk = FenroNiaSdk.getInstance();
    private final UiConfig portrait = UiConfig.builder().build();
    private final UiConfig landscape = UiConfig.builder().build();

    @Test
    public void placesTheConfigsByOrientation() {
        sdk.setUiConfig(landscape);
        assertArrayEquals(new UiConfig[]{null, null, landscape}, SdkImplManager.getInstance().getUiConfigs());

        sdk.setPortraitAndLandscapeUi(null, landscape);
        // Each call is expected to rewrite all three slots, not to merge with the previous array.
        assertArrayEquals(new UiConfig[]{null, null, landscape}, SdkImplManager.getInstance().getUiConfigs());

        sdk.setPortraitAndLandscapeUi(portrait, null);
        // The landscape config left in slot 2 by the earlier calls is expected to be cleared here.
        assertArrayEquals(new UiConfig[]{portrait, null, null}, SdkImplManager.getInstance().getUiConfigs());

        sdk.setPortraitAndLandscapeUi(portrait, landscape);
        assertArrayEquals(new UiConfig[]{portrait, landscape, null}, SdkImplManager.getInstance().getUiConfigs());
    }

    @Test
    public void debugModeReachesEveryCarrierSdk() {
        sdk.setDebugMode(true);
        // All four flags are combined in one assertion, so it fails if any single SDK is missed.
        assertTrue(SdkSettings.debugEnabled && SDKManager.debug && UniAccountHelper.getInstance().logEnabled && AuthnHelper.debugMode);
    }
}
