/*
 * Exposes to JavaScript, as the module RNUPYunFormUploader, one method that uploads a local file
 * to an UpYun bucket through the form API. The static OPERATOR, PASSWORD and SPACE fields are
 * shared by all instances and supply the account and bucket. formUploader stores the file under
 * saveKey and reports back through a single Callback carrying one string.
 */
package com.tallarix.tool;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

public class RNUPYunFormUploader extends ReactContextBaseJavaModule {

    /**
     * These fields are public and non-final, so any code may reassign them; each upload reads
     * their values at the moment it is called.
     */
    public static String OPERATOR = "YOUR_OPERATOR";
    public static String PASSWORD = "YOUR_PASSWORD";
    public static String SPACE = "resources-upyun";


    public RNUPYunFormUploader(ReactApplicationContext reactContext) {
        super(reactContext); //required by React Native
    }

    @Override
    //getName is required to define the name of the module represented in JavaScript
    public String getName() {
        return "RNUPYunFormUploader";
    }

    @ReactMethod
    public void formUploader(final String filePath, final String saveKey, final Callback callback) {
        // 3. 对表单 API  支持的参数进行添加
        final Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bucket", SPACE);
        paramsMap.put("save-key", saveKey);
        // 4. 上传表单
        UploadEngine.getInstance().formUpload(new File(filePath), paramsMap, OPERATOR, UpYunUtils.md5(PASSWORD), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, Response response, Exception error) {
                // Success and failure both invoke the same callback with one string, either the
                // response body or the exception text, so JavaScript has to tell them apart by
                // content. Each path invokes the callback exactly once, as a React Native Callback
                // allows.
                try {
                    if (isSuccess) {
                        final String resp = response.body().string();
                        callback.invoke(resp);
                    } else {
                        callback.invoke(""+ error.toString());
                    }
                } catch (IOException e) {
                    callback.invoke(""+ e.toString());
                    e.printStackTrace();
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long sentBytes, long totalBytes) {
                // 不处理上传进度
            }
        });
    }
}
