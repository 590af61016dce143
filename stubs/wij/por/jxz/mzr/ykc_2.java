// Stand-in for the upload SDK (outside code, renamed): told of an upload's progress.
package wij.por.jxz.mzr;

public interface ykc_2 {
    void jxz(long sentBytes, long totalBytes);
}
