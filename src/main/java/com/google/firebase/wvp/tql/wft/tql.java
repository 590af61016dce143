package com.google.firebase.wvp.tql.wft;

/**
 * Empty marker type, used only as the extra parameter type of the package constructor.
 */
final class tql {
  tql() {
  }
}
