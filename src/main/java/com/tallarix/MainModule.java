/*
 * Exposes seven BuildInfo values to JS under the module name MainModule.
 */
package com.tallarix;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the app's build constants (BuildInfo) to JS.
 */
public class MainModule extends ReactContextBaseJavaModule {

    public MainModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MainModule";
    }

    @Override
    public Map<String, Object> getConstants() {
        // A fresh map is built on each call, holding the BuildInfo values as they are at that
        // moment. The keys are the names JS reads, so renaming one breaks any code that uses it.
        Map<String, Object> constants = new HashMap<>();
        constants.put("debugEnabled", BuildInfo.debugEnabled);
        constants.put("versionCode", BuildInfo.versionCode);
        constants.put("applicationId", BuildInfo.applicationId);
        constants.put("buildTime", BuildInfo.buildTime);
        constants.put("versionName", BuildInfo.versionName);
        constants.put("buildType", BuildInfo.buildType);
        constants.put("flavor", BuildInfo.flavor);
        return constants;
    }
}
