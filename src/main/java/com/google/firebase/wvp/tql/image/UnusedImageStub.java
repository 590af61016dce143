package com.google.firebase.wvp.tql.image;

/**
 * Holds no state or members and is package-private.
 */
final class UnusedImageStub {}
