/*
 * Provides a native view, registered as ReactImageManager, that renders as a LinearLayout seeded
 * with a blue 200x200 TextView. Each created view and its context are stored in static fields, so
 * only the most recently created instance is reachable. testImage appends a red TextView to that
 * instance on the UI thread. The layout overrides requestLayout to measure and place itself
 * immediately at its current size, so children added later show up without another layout pass
 * from React Native.
 */
package com.tallarix.rongyunapi;

import android.graphics.Color;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.views.view.ReactViewGroup;

public class ReactImageManager extends ViewGroupManager<LinearLayout> {

    public ReactApplicationContext reactApplicationContext;
    /**
     * Static, so every createViewInstance overwrites it; with several mounted instances only the
     * last one is reachable.
     */
    public static LinearLayout linearLayout;
    public static View viewOut;
    public static ReactViewGroup viewGroupTest;
    public static ViewGroup viewGroup;
    public static ReactViewGroup reactViewGroup;
    public static SurfaceView surfaceView;
    public static TextView textView;
    public static ThemedReactContext themedReactContext;

    public ReactImageManager(ReactApplicationContext reactContext)
    {
        this.reactApplicationContext = reactContext;
    }

    @Override
    public String getName() {
        return "ReactImageManager";
    }

    @ReactMethod
    public void testImage() {
        // Views may only be changed on the UI thread, hence runOnUiThread. The method needs a
        // current Activity and a view created first; otherwise linearLayout and themedReactContext
        // are still null.
        reactApplicationContext.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textViewOne = new TextView(themedReactContext);
                textViewOne.setText("I'm lp text");
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(200, 200);
                textViewOne.setBackgroundColor(Color.RED);
                linearLayout.addView(textViewOne, textParams);
            }
        });
    }

    @Override
    public LinearLayout createViewInstance(ThemedReactContext reactContext) {
        // Saved so testImage can build new children with the same themed context.
        themedReactContext = reactContext;
        reactViewGroup = new ReactViewGroup(reactContext);

        viewGroup = new ViewGroup(reactContext) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {

            }
        };

        linearLayout = new LinearLayout(reactContext){
            // 以当前尺寸重新测量并布局，使新加入的子视图立即显示
            public void remeasureAndLayout() {
                // Skipped until the view has a non-zero size, which it lacks before React Native's
                // first layout.
                if (getWidth()>0 && getHeight()>0) {

                    int view_width = getWidth();
                    int view_height = getHeight();
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view_width,
                            View.MeasureSpec.EXACTLY);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(view_height,
                            View.MeasureSpec.EXACTLY);
                    measure(widthMeasureSpec, heightMeasureSpec);
                    layout(getLeft(), getTop(), getLeft() + view_width, getTop() + view_height);
                }
            }

            @Override
            public void requestLayout() {
                super.requestLayout();
                // Runs right after the normal request. For example, a 400x300 view is remeasured
                // to exactly 400x300 and laid out again at its current left and top.
                remeasureAndLayout();
            }
        };
        textView = new TextView(reactContext);
        textView.setText("some how");
        textView.setBackgroundColor(Color.BLUE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(200, 200);

        // The 200x200 params are pixels, not density-independent units.
        linearLayout.addView(textView, textParams);
        return  linearLayout;
    }

}
