package com.google.firebase.token;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.annotations.PublicApi;

import java.util.Map;

/**
 * Class represents an ID token and its claims.
 */
@PublicApi
public class IdToken {
  private String token;
  private Map<String, Object> claims;

  @KeepForSdk
  public IdToken(String token, Map<String, Object> claims) {
    this.token = token;
    this.claims = claims;
  }

  /**
   * Returns the {@code auth_time} (authentication or sign-in timestamp as defined in the JWT spec)
   * of the token. If the value is missing, 0L is returned.
   */
  @PublicApi
  public long getAuthTime() {
    return getLongClaim("auth_time");
  }

  /**
   * Returns the {@code sign_in_provider} from the {@code firebase} claim of the token. If the
   * claim is missing, null is returned.
   */
  @Nullable
  @PublicApi
  public String getSignInProvider() {
    // Throws ClassCastException if the firebase claim is not a map; a null claims map throws
    // NullPointerException here and in every claim getter.
    Map<String, Object> firebase = (Map<String, Object>) claims.get("firebase");
    if (firebase != null) {
      return (String) firebase.get("sign_in_provider");
    }
    return null;
  }

  /**
   * Returns a map containing all the claims of the token.
   */
  @PublicApi
  public Map<String, Object> getClaims() {
    // The live map is returned, so caller edits change what the getters report.
    return claims;
  }

  /**
   * Returns the original token string.
   */
  @Nullable
  @PublicApi
  public String getToken() {
    return token;
  }

  /**
   * Returns the {@code exp} (expiration time of the token as defined in the JWT spec) of the
   * token. If the value is missing, 0L is returned.
   */
  @PublicApi
  public long getExpirationTime() {
    return getLongClaim("exp");
  }

  /**
   * Returns the {@code iat} (issued-at timestamp as defined in the JWT spec) of the token.
   * If the value is missing, 0L is returned.
   */
  @PublicApi
  public long getIssuedAtTime() {
    return getLongClaim("iat");
  }

  private long getLongClaim(String claim) {
    // The cast assumes numeric claims arrive as Integer; a Long or Double value throws
    // ClassCastException instead of returning 0L.
    Integer value = (Integer) claims.get(claim);
    // A missing claim yields 0L, so callers cannot tell absence from an explicit zero timestamp.
    if (value == null) {
      return 0L;
    }
    return value.longValue();
  }
}
