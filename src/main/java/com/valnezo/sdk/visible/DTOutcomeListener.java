package com.valnezo.sdk.visible;

/** Told whether an action succeeded. */
public interface DTOutcomeListener {
    void onSuccess();

    /**
     * code and reason say why the action failed.
     */
    void onFailure(int code, String reason);
}
