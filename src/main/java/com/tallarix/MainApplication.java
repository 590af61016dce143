/*
 * Provides the React Native host, which loads only the RongYunPackage, and on creation starts the
 * app's service and libraries. ContextCompat uses startForegroundService on Android 8 and later,
 * which obliges AliveService to call startForeground soon after it starts.
 */
package com.tallarix;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.tallarix.rongyunapi.RongYunPackage;
import com.tallarix.service.AliveService;
import com.valnezo.store.ValnezoStore;
import com.zaldenex.crasheye.session.SessionManager;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // Only the packages listed here expose native modules and views to JS.
            return Arrays.<ReactPackage>asList(new RongYunPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 启动前台保活服务
        ContextCompat.startForegroundService(this, new Intent(this, AliveService.class));
        // Runs after the service start has been requested; SessionManager and ValnezoStore both
        // receive the application as their context.
        SessionManager.getInstance().start(this);
        ValnezoStore.init(this);
    }
}
