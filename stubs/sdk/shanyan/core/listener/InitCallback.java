// Stand-in for the one-tap login SDK (a sign-in service, not rebuilt): told a result code and its text.
package sdk.shanyan.core.listener;

public interface InitCallback {
    void onResult(int code, String result);
}
