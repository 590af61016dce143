/*
 * Handles the reply to a token request: it parses the TokenData envelope, saves the token and its
 * expiry time in SharedPrefsStore, and gives the IdentityListener a new SessionIdentity for
 * openId. A transport failure, unreadable text, non-zero error_code or missing data ends the call
 * without an identity, through onFailure directly or through FailureReporter.
 */
package com.valnezo.store.request;

import com.valnezo.core.net.api.IdentityListener;
import com.valnezo.json.SharedPrefsStore;
import com.valnezo.store.StoreSession;
import com.valnezo.store.entity.remote.TokenData;
import com.valnezo.store.request.error.FailureReporter;

class TokenCallback implements ResultListener<String> {

  final IdentityRequest request;
  final SharedPrefsStore storage;
  final IdentityListener callback;
  final String openId;

  TokenCallback(
      final IdentityRequest request,
      final SharedPrefsStore storage,
      final IdentityListener callback,
      final String openId) {
    this.request = request;
    this.storage = storage;
    this.callback = callback;
    this.openId = openId;
  }

  @Override
  public void onFailure(int code, String error) {
    callback.onFailure(code, error);
  }

  @Override
  public void onResult(String response) {
    ApiResponse<TokenData> apiResponse =
        ApiResponse.parse(response, new ApiResponse.DataParser<>(TokenData.FACTORY));
    if (apiResponse == null) {
      FailureReporter.reportParseFailure("", callback);
      return;
    }
    if (apiResponse.errorCode != 0) {
      callback.onFailure(apiResponse.errorCode, apiResponse.message);
      return;
    }

    TokenData tokenData = apiResponse.data;
    if (tokenData == null) {
      FailureReporter.reportMissingData("", callback);
      return;
    }

    // Lifetimes of a week or more fall back to one day; the token expires a minute early.
    long sessionExpire =
        (tokenData.expiresIn * 1000L) < 604800000L ? (tokenData.expiresIn * 1000L)
            : 86400000L;
    long expiredTime = System.currentTimeMillis() + sessionExpire - 60000L;

    // Token and expiry are saved under StoreSession.SessionKey keys before the listener is told.
    storage.putString(StoreSession.SessionKey.TOKEN, tokenData.token);
    storage.putLong(StoreSession.SessionKey.EXPIRE_TIME, expiredTime);

    callback.onIdentity(
        new StoreSession.SessionIdentity(openId, tokenData.token, expiredTime));
  }
}
