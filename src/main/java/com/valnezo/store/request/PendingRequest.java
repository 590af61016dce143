package com.valnezo.store.request;

import com.valnezo.core.net.api.IdentityHandler;

/** A request waiting for the identity that signs it. */
public abstract class PendingRequest {
    /**
     * This is set when the request is made, in wall-clock milliseconds.
     */
    final long createdTime = System.currentTimeMillis();

    public abstract void execute(IdentityHandler identity);

    public abstract void fail(String reason);
}
