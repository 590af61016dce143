package com.google.firebase.wvp.tql.label;

/**
 * Holds no state or members and is package-private.
 */
final class UnusedLabelStub {}
