/*
 * Declares an empty final class with package-only access, sitting beside the text recognizer
 * types.
 */
package com.google.firebase.ml.vision.text;

final class OnDeviceTextHelper {}
