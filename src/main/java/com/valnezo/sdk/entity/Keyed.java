package com.valnezo.sdk.entity;

/** A value that a map holds under its own key. */
public interface Keyed<K> {
    /**
     * The key the map stores this value under.
     */
    K key();
}
