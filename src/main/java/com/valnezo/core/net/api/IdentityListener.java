package com.valnezo.core.net.api;

import com.valnezo.sdk.base.ResultCallback;

/** Told the identity once it is known, or why not. */
public interface IdentityListener extends ResultCallback {
    /**
     * Called with the identity once it has been obtained.
     */
    void onIdentity(IdentityHandler identity);
}
