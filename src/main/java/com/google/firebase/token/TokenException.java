package com.google.firebase.token;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseException;
import com.google.firebase.annotations.PublicApi;

/** Exception class that carries the token it concerns. */
@PublicApi
public class TokenException extends FirebaseException {

  private final String token;

  @PublicApi
  public TokenException(@NonNull String token, @NonNull String message) {
    super(message);
    // checkNotEmpty rejects a null or empty token, so getToken never returns either; the message
    // is passed on unchecked.
    this.token = Preconditions.checkNotEmpty(token);
  }

  /**
   * Returns the token which caused this exception.
   */
  @NonNull
  @PublicApi
  public String getToken() {
    return token;
  }
}
