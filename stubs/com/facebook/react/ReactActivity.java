// Stand-in for React Native: the activity base, a FragmentActivity that hands its lifecycle to the instance.
package com.facebook.react;

import androidx.fragment.app.FragmentActivity;

/**
 * Extends FragmentActivity here. React Native's ReactActivity extends AppCompatActivity and works
 * through a ReactActivityDelegate.
 */
public abstract class ReactActivity extends FragmentActivity {

    protected ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getReactInstanceManager().onHostResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getReactInstanceManager().onHostPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getReactInstanceManager().onHostDestroy();
    }
}
