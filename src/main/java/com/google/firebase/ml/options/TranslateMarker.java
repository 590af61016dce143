/*
 * Declares an empty final class, visible only within its package, with no members.
 */
package com.google.firebase.ml.options;

final class TranslateMarker {}
