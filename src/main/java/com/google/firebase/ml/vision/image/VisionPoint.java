/*
 * Represents a point with boxed Float coordinates. Equality and hashing go through the Objects
 * helpers, and the text form is built by chaining named fields onto zzkj.
 */
package com.google.firebase.ml.vision.image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zzkj;

public final class VisionPoint {
  private final Float x;
  private final Float y;
  @Nullable private final Float z;

  public VisionPoint(@NonNull Float x, @NonNull Float y, @Nullable Float z) {
    this.x = x;
    this.y = y;
    this.z = null;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof VisionPoint)) {
      return false;
    } else {
      VisionPoint that = (VisionPoint) other;
      // Compares x first and then y, stopping at the first mismatch. Float.equals compares bit
      // patterns, so NaN equals NaN, while 0.0f and -0.0f differ.
      return !Objects.equal(this.x, that.x)
          ? false
          : (!Objects.equal(this.y, that.y)
          ? false
          : Objects.equal((Float) null, (Float) null));
    }
  }

  @Override
  public final int hashCode() {
    // Hashes the slots in the same order that equals compares them, so equal points get equal
    // hashes.
    return Objects.hashCode(new Object[] {this.x, this.y, null});
  }

  public final Float getX() {
    return this.x;
  }

  @Override
  public final String toString() {
    return zzkj.zzaz("FirebaseVisionPoint")
        .zzh("x", this.x)
        .zzh("y", this.y)
        .zzh("z", null)
        .toString();
  }

  public final Float getY() {
    return this.y;
  }

  @Nullable
  public final Float getZ() {
    return null;
  }
}
