package com.google.firebase.ml.vision.text;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zziz;

/**
 * A language hint holding a language code.
 *
 * <p>LanguageHint objects are immutable once they have been created (via the static method
 * {@link LanguageHint#fromLanguage(zziz)}).
 */
public class LanguageHint {
  final private String languageCode;

  private LanguageHint(@Nullable String languageCode) {
    this.languageCode = languageCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof LanguageHint)) {
      return false;
    }

    LanguageHint l = (LanguageHint) o;
    // Two hints with null codes count as equal, which matches Objects.hashCode giving null a fixed
    // hash.
    if (languageCode == null) {
      return l.languageCode == null;
    }
    return languageCode.equals(l.languageCode);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(languageCode);
  }

  /** Gets the value of the LanguageHint. */
  public @Nullable String getLanguageCode() {
    return languageCode;
  }

  /**
   * Get an instance of LanguageHint from an instance of Language.
   * @return A LanguageHint containing the given language code. If the input language is null or
   * has no language code, this function will return null.
   */
  @Nullable public static LanguageHint fromLanguage(
      @Nullable zziz lang) {
    // Null and empty codes both give no hint, so every LanguageHint built here holds a non-empty
    // code.
    if (lang == null || lang.getLanguageCode() == null || lang.getLanguageCode().isEmpty()) {
      return null;
    }

    return new LanguageHint(lang.getLanguageCode());
  }
}
