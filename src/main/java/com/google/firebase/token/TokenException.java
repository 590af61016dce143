package com.google.firebase.token;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseException;
import com.google.firebase.jxz.jxz;

/** Exception class that carries the token it concerns. */
@jxz
public class TokenException extends FirebaseException {

  private final String token;

  @jxz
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
  @jxz
  public String getToken() {
    return token;
  }
}
