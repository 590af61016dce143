// Stand-in for the upload SDK (outside code): told of an upload's progress.
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long sentBytes, long totalBytes);
}
