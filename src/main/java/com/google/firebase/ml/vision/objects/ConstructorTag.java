/*
 * Empty final class, visible only within its package, with one no-argument constructor.
 */
package com.google.firebase.ml.vision.objects;

final class ConstructorTag {
  ConstructorTag() {
  }
}
