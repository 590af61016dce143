package com.google.firebase.wvp.tql.wij;

/**
 * Empty class with no members.
 */
final class wvp_2 {
}
