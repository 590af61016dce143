/*
 * Holds an immutable set of three on/off feature flags, which callers assemble with the nested
 * Builder because the constructor is private. Builder flags start false and the enable methods can
 * only switch them on, so build snapshots whichever were enabled. Two instances are equal, and
 * hash alike, exactly when all three flags match. toProto copies the flags into a zzmd.zzo.zzb
 * value.
 */
package com.google.firebase.ml.options;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;

import androidx.annotation.RequiresApi;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zzmd;

/** Defines features and associated configurations. */
public class FeatureOptions {
  private final boolean faceDetection;
  private final boolean translate;
  private final boolean smartReply;

  private FeatureOptions(boolean faceDetection, boolean translate, boolean smartReply) {
    this.faceDetection = faceDetection;
    this.translate = translate;
    this.smartReply = smartReply;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FeatureOptions)) {
      return false;
    }
    FeatureOptions other = (FeatureOptions) obj;
    return this.faceDetection == other.faceDetection
        && this.smartReply == other.smartReply
        && this.translate == other.translate;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(faceDetection, translate, smartReply);
  }

  public boolean getFaceDetection() {
    return faceDetection;
  }

  public boolean getSmartReply() {
    return smartReply;
  }

  public boolean getTranslate() {
    return translate;
  }

  /**
   * Setter order differs from field order: zzr takes face detection, zzt takes smart reply and zzs
   * takes translate, then zzrj finishes the builder.
   */
  public final zzmd.zzo.zzb toProto() {
    return (zzmd.zzo.zzb)
        zzmd.zzo.zzb.zzjs()
            .zzr(faceDetection)
            .zzt(smartReply)
            .zzs(translate)
            .zzrj();
  }

  /** Builder pattern for feature configuration options. */
  public static class Builder {
    private boolean faceDetection = false;
    private boolean translate = false;
    private boolean smartReply = false;

    /**
     * Copies the current flags, so later enable calls don't change options already built.
     */
    public FeatureOptions build() {
      return new FeatureOptions(faceDetection, translate, smartReply);
    }

    /**
     * Only face detection and smart reply are marked as needing API level N; translate has no such
     * limit.
     */
    @RequiresApi(VERSION_CODES.N)
    @TargetApi(VERSION_CODES.N)
    public Builder enableFaceDetection() {
      this.faceDetection = true;
      return this;
    }

    @RequiresApi(VERSION_CODES.N)
    @TargetApi(VERSION_CODES.N)
    public Builder enableSmartReply() {
      this.smartReply = true;
      return this;
    }

    public Builder enableTranslate() {
      this.translate = true;
      return this;
    }
  }
}
