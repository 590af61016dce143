package com.valnezo.sdk.constant;

/** The user's gender, as the store knows it. */
public enum DTGender {
    /**
     * Saved by name(), so renaming a constant changes the stored value.
     */
    MALE, FEMALE
}
