package com.valnezo.core.net.api;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

/** Where requests go and how they are signed. */
public interface IdentityProvider {
    String getBaseUrl();

    void requestIdentity(IdentityListener listener);

    /**
     * Returns params with what authorizes path under identity added; throws when signing can't be
     * done.
     */
    Map<String, String> authorizeParams(String path, IdentityHandler identity, Map<String, String> params)
            throws NoSuchAlgorithmException;
}
