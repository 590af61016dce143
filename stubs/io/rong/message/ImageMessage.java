// Stand-in for the chat SDK (it can't be had here): an image message, a local file until sent, then also remote.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {
    private Uri localUri;
    private Uri remoteUri;

    private ImageMessage(Uri localUri) {
        this.localUri = localUri;
    }

    /**
     * Ignores thumbUri and isFull; the SDK keeps both.
     */
    public static ImageMessage obtain(Uri thumbUri, Uri localUri, boolean isFull) {
        return new ImageMessage(localUri);
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }
}
