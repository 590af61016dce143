/*
 * Hosts the React app and passes each permission result on to listeners that other code registers
 * here.
 */
package com.tallarix;

import androidx.annotation.NonNull;

import com.facebook.react.ReactActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ReactActivity {

    /**
     * Told of every permission request's result that reaches this activity.
     */
    public interface OnRequestPermissionResultListener {
        void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Listeners are never removed, and a listener added twice is called twice.
     */
    private final List<OnRequestPermissionResultListener> permissionListeners = new ArrayList<>();

    public void addPermissionListener(OnRequestPermissionResultListener listener) {
        permissionListeners.add(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base class handles the result first; listeners then run in the order they were
        // added, each seeing the same arrays.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (OnRequestPermissionResultListener listener : permissionListeners) {
            listener.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
