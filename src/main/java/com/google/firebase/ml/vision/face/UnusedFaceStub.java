/*
 * An empty final class, visible only within its package.
 */
package com.google.firebase.ml.vision.face;

final class UnusedFaceStub {
}
