// Stand-in for the upload SDK (outside code): the form upload engine. It POSTs the file and the
// parameters as a multipart form to the upload endpoint (the system property upload.endpoint, else this
// machine's upload server), signed with the operator and password hash, and answers through the listeners.
package com.upyun.library.common;

import android.util.Base64;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

public class UploadEngine {
    static final String DEFAULT_ENDPOINT = "http://localhost:8194";
    private static final UploadEngine INSTANCE = new UploadEngine();

    private final OkHttpClient client = new OkHttpClient();

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    /** Uploads file to params' "bucket" under its "save-key"; the listeners are told on a background thread. */
    public void formUpload(File file, Map<String, Object> params, String operator, String passwordHash,
                           UpCompleteListener complete, UpProgressListener progress) {
        Request request;
        try {
            JSONObject policyJson = new JSONObject();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                policyJson.put(param.getKey(), param.getValue());
            }
            policyJson.put("expiration", System.currentTimeMillis() / 1000 + 1800);
            String policy = Base64.encodeToString(policyJson.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(passwordHash.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("policy", policy)
                    .addFormDataPart("authorization", "UPYUN " + operator + ":" + signature)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
            String endpoint = System.getProperty("upload.endpoint", DEFAULT_ENDPOINT);
            request = new Request.Builder().url(endpoint + "/" + params.get("bucket")).post(counted(form.build(), progress)).build();
        } catch (Exception e) {
            complete.onComplete(false, null, e);
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete.onComplete(false, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    complete.onComplete(true, response, null);
                } else {
                    complete.onComplete(false, response, new IOException("upload refused: " + response.code()));
                }
            }
        });
    }

    /** body, telling progress of each part written. */
    private static RequestBody counted(RequestBody body, UpProgressListener progress) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long sent;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        sent += byteCount;
                        progress.onRequestProgress(sent, total);
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
