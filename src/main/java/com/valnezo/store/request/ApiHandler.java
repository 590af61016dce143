/*
 * Connects the authenticated request queue to the sticker store: it names the base URL, hands
 * identity requests to an ApiClient, and adds the session's open id and token to each request's
 * parameters before signing them.
 */
package com.valnezo.store.request;

import com.valnezo.core.net.ApiClient;
import com.valnezo.core.net.api.IdentityHandler;
import com.valnezo.core.net.api.IdentityListener;
import com.valnezo.store.StoreSession;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class ApiHandler extends AuthenticatedHandler {

  private final ApiClient apiClient;

  public ApiHandler(ApiClient client) {
    apiClient = client;
  }

  /** The system property sticker.store.url points requests elsewhere. */
  @Override
  public String getBaseUrl() {
    return System.getProperty("sticker.store.url", "https://api.stickerstore.example:1443/api/v1");
  }

  @Override
  public void requestIdentity(IdentityListener callback) {
    // The work is sent as a message to the ApiClient, carrying this handler and the listener,
    // rather than being run here.
    apiClient.obtainMessage(0, new IdentityRequest(this, callback)).sendToTarget();
  }

  @Override
  public Map<String, String> authorizeParams(String path, IdentityHandler identity,
      Map<String, String> params) throws NoSuchAlgorithmException {
    Map<String, String> newParams = StoreSession.copyParams(params);
    // The identity must be a StoreSession.SessionIdentity; any other IdentityHandler throws
    // ClassCastException at this cast.
    StoreSession.SessionIdentity sessionIdentity =
        (StoreSession.SessionIdentity) identity;
    newParams.put("openid", sessionIdentity.openId);
    // access_token is left out while the session has no token, so only openid is added then.
    if (sessionIdentity.accessToken != null) {
      newParams.put("access_token", sessionIdentity.accessToken);
    }
    // Any signature key already in the map is dropped before StoreSession.sign builds the signed
    // map.
    newParams.remove("signature");
    return StoreSession.sign(path, newParams);
  }
}
