/*
 * Exposes device utilities and Umeng social login, share and analytics to JavaScript as the native
 * module RNManager. Results go back through one-shot Callbacks. Social calls return before
 * finishing, and their callback fires later from a listener. Login and share methods take an
 * integer platform code that getShareType translates, so JavaScript and that switch must agree on
 * the numbering. Social, share and permission calls are tied to getCurrentActivity(), so they
 * expect an Activity in the foreground.
 */
package com.tallarix.rongyunapi;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.tallarix.fly.RomUtil;
import com.tallarix.fly.Logger;
import com.tallarix.tool.CacheUtils;
import com.tallarix.tool.NotificationHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RNManager extends ReactContextBaseJavaModule {

    /**
     * Kept from the constructor for cache, package-manager and startActivity calls. It is the same
     * context the base class returns from getReactApplicationContext().
     */
    private final ReactApplicationContext mReactContext;
    /**
     * Code passed to requestPermissions. The grant result is delivered to the Activity's
     * onRequestPermissionsResult with this code, so any handler there must check for 100.
     */
    public static final int REQUEST_READ_PHONE_STATE = 100;

    public RNManager(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this string in NativeModules, so renaming it breaks
        // every JS caller.
        return "RNManager";
    }

    @ReactMethod
    public void vibrate() {
        Vibrator vibrator = (Vibrator) getReactApplicationContext().getSystemService(getReactApplicationContext().VIBRATOR_SERVICE);
        // 300 ms pulse. vibrateLight uses 150 ms for a shorter one.
        vibrator.vibrate(300);
    }

    @ReactMethod
    public void getCacheSize(Callback callback) throws Exception {
        // Any exception from CacheUtils is not caught here; the method declares throws Exception
        // and lets it leave the bridge call.
        callback.invoke(CacheUtils.getTotalCacheSize(mReactContext));
    }

    @ReactMethod
    public void vibrateLight() {
        Vibrator vibrator = (Vibrator) getReactApplicationContext().getSystemService(getReactApplicationContext().VIBRATOR_SERVICE);
        vibrator.vibrate(150);
    }

    @ReactMethod
    public void test(Callback callback) {
        callback.invoke("some how ");
    }

    @ReactMethod
    public void signWithQQ(final Callback success) {
        // One map is filled by whichever listener method fires. A React Native Callback may be
        // invoked only once, so exactly one of onComplete, onError or onCancel must call it.
        final WritableMap params = Arguments.createMap();
        // getPlatformInfo authorises against QQ and fetches the profile. The outcome arrives later
        // on this listener, after signWithQQ has returned.
        UMShareAPI.get(getReactApplicationContext()).getPlatformInfo(getCurrentActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
                params.putBoolean("isSuccess", true);
                params.putString("uid", map.get("uid"));
                params.putString("openid", map.get("openid"));
                // Reads key unionId, while getUserInfoWithPlatform reads unionid. A key missing
                // from the map makes map.get return null, which is stored as a null string.
                params.putString("unionId", map.get("unionId"));
                params.putString("accessToken", map.get("accessToken"));
                params.putString("expiration", map.get("expiration"));
                params.putString("name", map.get("name"));
                params.putString("iconurl", map.get("iconurl"));
                // The profile's gender key is exposed to JS under the name unionGender.
                params.putString("unionGender", map.get("gender"));
                params.putString("originalResponse", map.get("originalResponse"));

                success.invoke(params);

            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                // Error and cancel both send only isSuccess false, with no reason, so JS cannot
                // tell them apart.
                params.putBoolean("isSuccess", false);
                success.invoke(params);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                params.putBoolean("isSuccess", false);
                success.invoke(params);
            }
        });
    }

    @ReactMethod
    public void getUserInfoWithPlatform(int platform, Callback success) {
        WritableMap params = Arguments.createMap();
        // Unknown codes fall back to QQ; for example, platform 7 authorises against QQ.
        SHARE_MEDIA platformTo = getShareType(platform);
        UMShareAPI.get(getReactApplicationContext()).getPlatformInfo(getCurrentActivity(), platformTo, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
                params.putBoolean("isSuccess", true);
                params.putString("uid", map.get("uid"));
                params.putString("openid", map.get("openid"));
                // The union id is taken from the lowercase key unionid here.
                params.putString("unionId", map.get("unionid"));
                params.putString("accessToken", map.get("accessToken"));
                params.putString("expiration", map.get("expiration"));
                params.putString("name", map.get("name"));
                params.putString("iconurl", map.get("iconurl"));
                params.putString("unionGender", map.get("gender"));
                params.putString("originalResponse", map.get("originalResponse"));

                success.invoke(params);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                params.putBoolean("isSuccess", false);
                success.invoke(params);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                params.putBoolean("isSuccess", false);
                success.invoke(params);
            }
        });
    }

    @ReactMethod
    public void deleteOauth(int platform) {
        SHARE_MEDIA platformTo = getShareType(platform);
        // Removes the stored authorisation for the mapped platform. Every listener method is
        // empty, so JS gets neither a result nor an error.
        UMShareAPI.get(getReactApplicationContext()).deleteOauth(getCurrentActivity(), platformTo, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
            }
        });
    }


    /**
     * Maps the JS code as follows: 1 to WEIXIN_CIRCLE, 2 to WEIXIN, 3 to QZONE, 4 to QQ, 5 to
     * SINA, and any other value to QQ. The parameter is a boxed Integer, so a null argument throws
     * NullPointerException when the switch unboxes it.
     */
    private SHARE_MEDIA getShareType(Integer shareType) {
        SHARE_MEDIA platformTo;
        switch (shareType) {
            case 1:
                platformTo = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                platformTo = SHARE_MEDIA.WEIXIN;
                break;
            case 3:
                platformTo = SHARE_MEDIA.QZONE;
                break;
            case 4:
                platformTo = SHARE_MEDIA.QQ;
                break;
            case 5:
                platformTo = SHARE_MEDIA.SINA;
                break;
            default:
                platformTo = SHARE_MEDIA.QQ;
        }
        return platformTo;
    }

    @ReactMethod
    public void sendLocalNotification(ReadableMap args) {
        // The ReadableMap from JS is handed to NotificationHelper unchanged.
        NotificationHelper.showNotification(this.getReactApplicationContext(), args);
    }

    @ReactMethod
    public void clearNotification() {
        NotificationHelper.cancelAllNotifications(this.getReactApplicationContext());
    }

    @ReactMethod
    public void getPhoneBrand(Callback callback) {
        String brand = Build.BRAND;
        callback.invoke(brand);
    }

    @ReactMethod
    public void clearAllCache() {
        CacheUtils.clearCache(mReactContext);
    }

    @ReactMethod
    public void checkPhoneCall(Callback callback) {
        //6.0以下无需运行时权限，直接回调已授权
        if (Build.VERSION.SDK_INT >= 23) {
            // Replies with the exact strings restricted or authorized, which JS must compare
            // against.
            if (ContextCompat.checkSelfPermission(getReactApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                callback.invoke("restricted");
            } else {
                callback.invoke("authorized");
            }
        } else {
            callback.invoke("authorized");
        }
    }

    @ReactMethod
    public void requestPermission() {
        String[] perm_phone_state = {Manifest.permission.READ_PHONE_STATE};
        // Only shows the system dialog; the user's choice is not reported here, so JS has to call
        // checkPhoneCall again to learn it.
        ActivityCompat.requestPermissions(getReactApplicationContext().getCurrentActivity(), perm_phone_state, REQUEST_READ_PHONE_STATE);
    }

    @ReactMethod
    public void getFilePathFromContentUri(String uri, Callback callback){
        // Stays empty when the query returns null or no rows, so JS receives an empty string
        // rather than an error.
        String filePath = "";
        Uri mAudioUri = Uri.parse(uri);
        String[] filePathColumn = { MediaStore.Audio.Media.DATA };
        // Requests only the DATA column, which holds a path on providers that fill it.
        Cursor cursor = getCurrentActivity().getContentResolver().query(mAudioUri, filePathColumn, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // getColumnIndex returns -1 when the provider lacks the DATA column, in which
                    // case getString fails; the cursor is closed all the same.
                    filePath = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }

        callback.invoke(filePath);
    }

    @ReactMethod
    public void mediaContentToPath (String mediaUri, Callback callback) {
        // Same result as getFilePathFromContentUri; it forwards the URI and callback unchanged.
        getFilePathFromContentUri(mediaUri, callback);
    }

    @ReactMethod
    public void shareImage(Integer platform, String imageFilePath ,Callback callback){
        WritableMap result = Arguments.createMap();
        ShareAction shareAction = new ShareAction(getCurrentActivity());

//       图片本地
        Bitmap bmp=  BitmapFactory.decodeFile(imageFilePath);
        // decodeFile yields null for a missing or undecodable file. The same bitmap serves as both
        // the shared image and its thumbnail.
        UMImage image = new UMImage(getCurrentActivity(), bmp);
        image.setThumb(new UMImage(getCurrentActivity(), bmp));
        shareAction.setPlatform(getShareType(platform));
        shareAction.withMedia(image);
        // result is one map shared by the listener methods, so only one of onResult, onError and
        // onCancel should fire per share to keep the Callback single-use.
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                Logger.log("RNManager", "Start:"+media.name() +"," +media.toSnsPlatform());
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                Logger.log("RNManager", "Result:"+media.name() +"," +media.toSnsPlatform());
                result.putBoolean("success", true);
                result.putString("message", "");
                callback.invoke(result);
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                Logger.log("RNManager", "Error:"+media.name() +"," +media.toSnsPlatform() +"," +throwable.getMessage());
                result.putBoolean("success", false);
                // Uses getMessage, which may be null; shareLink sends throwable.toString()
                // instead, which also includes the exception class.
                result.putString("message", throwable.getMessage());
                callback.invoke(result);
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                Logger.log("RNManager", "Cancel:"+media.name() +"," +media.toSnsPlatform());
                result.putBoolean("success", false);
                result.putString("message", "取消分享");
                callback.invoke(result);
            }
        }) ;
        // Starts the share flow; the outcome reaches JS only through the listener above.
        shareAction.share();
    }

    @ReactMethod
    public void shareLink(Integer platform, String thumb,String title, String desc, String url,Callback callback){
        WritableMap result = Arguments.createMap();
        // Unlike shareImage, the thumbnail is handed to UMImage as a string instead of a decoded
        // bitmap.
        UMImage image = new UMImage(getCurrentActivity(), thumb);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述

        ShareAction shareAction = new ShareAction(getCurrentActivity());
        shareAction.setPlatform(getShareType(platform));
        shareAction.withMedia(web);
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }
            @Override
            public void onResult(SHARE_MEDIA media) {
                //分享完成功能
                result.putBoolean("success", true);
                result.putString("message", "");
                callback.invoke(result);
            }
            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                //分享错误
                result.putBoolean("success", false);
                result.putString("message", throwable.toString());
                callback.invoke(result);
            }
            @Override
            public void onCancel(SHARE_MEDIA media) {
                //分享取消
                result.putBoolean("success", false);
                result.putString("message", "用户取消分享");
                callback.invoke(result);
            }
        }) ;
        shareAction.share();
    }

    @ReactMethod
    public void isWeiboAvailable(Callback callback) {
        // Lowercasing with Locale.ENGLISH keeps the comparison independent of the device locale.
        // The loop keeps scanning after a match, but the flag can only turn true.
        List<PackageInfo> packages = mReactContext.getApplicationContext().getPackageManager().getInstalledPackages(0);
        boolean isInstalled = false;
        for (PackageInfo info : packages) {
            String packageName = info.packageName.toLowerCase(Locale.ENGLISH);
            if ("com.sina.weibo".equals(packageName)) {
                isInstalled = true;
            }
        }
        callback.invoke(isInstalled);
    }


    @ReactMethod
    public void goAppMarket() {
        RomUtil.isSamsung();
        String manufacturer =  android.os.Build.BRAND;

        if (RomUtil.isSamsung()) {
            goToSamsungMarket(mReactContext, mReactContext.getPackageName());
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("market://details" + "?id=" + mReactContext.getPackageName());
            intent.setData(uri);
            // NEW_TASK is required because the intent is started from an application context, not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(mReactContext.getPackageManager()) != null) {
                mReactContext.startActivity(intent);
            }
        }
    }

    public static boolean goToSamsungMarket(Context context, String packageName){
        Uri uri = Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.sec.android.app.samsungapps");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @ReactMethod
    public void setUmengLogin(String userId) {
        Logger.log("RNManager", "userId");
        Map<String,String> map=new HashMap<String,String>();
        map.put("userid", userId);
        // Records Umeng event __register with the map {userid: userId}, attributed to the current
        // Activity.
        MobclickAgent.onEvent(mReactContext.getCurrentActivity(), "__register", map);
    }
}
