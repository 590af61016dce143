// Stand-in for the upload SDK (outside code): told once how an upload ended.
package com.upyun.library.listener;

import okhttp3.Response;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, Response response, Exception error);
}
