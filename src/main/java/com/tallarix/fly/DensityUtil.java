package com.tallarix.fly;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Converts dp to pixels and reads the screen's size.
 */
public class DensityUtil {

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive dp. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen's width in dp when inDp is set, else in pixels.
     */
    public static int getScreenWidth(Context context, boolean inDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates: 1080 px at density 2.75 is 392.7 dp, returned as 392.
        return inDp ? (int) (metrics.widthPixels / metrics.density) : metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        // This height may leave out the system bars; getFullScreenHeight counts them.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The whole display's height, system bars included.
     */
    public static int getFullScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
