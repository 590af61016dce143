package com.google.firebase.ml.vision.document;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable pair of hinted language codes and an enabled flag. Instances come only from Builder,
 * which hands over its sorted list.
 */
public class LanguageHints {

    private final List<String> languages;
    private final boolean enabled;

    /**
     * Class constructor, only reachable through {@link Builder}.
     *
     * @param languages list of language codes
     * @param enabled whether the hints are enabled
     */
    private LanguageHints(@NonNull List<String> languages, boolean enabled) {
        // Rejects null so that equals and hashCode can use the list without a null check.
        Preconditions.checkNotNull(languages, "Provided hinted languages can not be null");
        this.languages = languages;
        this.enabled = enabled;
    }
    /**
     * Returns {@code true} if the other object has the same language hints and the same enabled flag.
     */
    @Override
    public boolean equals(/* Nullable */ Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LanguageHints)) {
            return false;
        }
        LanguageHints otherImageMetadata = (LanguageHints) other;
        // Lists compare by element order. Builder sorts them, so the same codes given in any order
        // end up equal.
        return languages.equals(otherImageMetadata.getLanguages()) && enabled == otherImageMetadata.enabled;
    }

    /** Returns a hash code value for the object to support hash tables. */
    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping equal instances in the same
        // bucket.
        return Objects.hashCode(languages, enabled);
    }

    public List<String> getLanguages() {
        return languages;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    /** Builder for {@link LanguageHints}. */
    public static class Builder {
        private List<String> languages = new ArrayList<>();
        /**
         * Hints stay disabled unless enable() is called. With no setLanguages call, build() gets
         * an empty list.
         */
        private boolean enabled = false;

        /** Sets provided language hints and sorts them. */
        public Builder setLanguages(@NonNull List<String> languages) {
            Preconditions.checkNotNull(languages, "Provided hinted languages can not be null");
            // Sorts a copy: the caller's list keeps its order, and its later changes don't reach
            // the built instance.
            this.languages = new ArrayList<>(languages);
            Collections.sort(this.languages);
            return this;
        }

        public Builder enable() {
            this.enabled = true;
            return this;
        }

        /** Builds a new {@link LanguageHints} instance. */
        public LanguageHints build() {
            return new LanguageHints(languages, enabled);
        }

    }

}
