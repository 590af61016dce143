// Stand-in for the upload SDK (outside code, renamed): told once how an upload ended.
package wij.por.jxz.mzr;

import okhttp3.Response;

public interface tql {
    void jxz(boolean isSuccess, Response response, Exception error);
}
