package com.valnezo.core.net.api;

/** The identity that signs requests. */
public interface IdentityHandler {
    /**
     * False once the identity can no longer sign requests.
     */
    boolean isValid();
}
