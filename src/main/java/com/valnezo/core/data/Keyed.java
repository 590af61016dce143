package com.valnezo.core.data;

/** A value that a map holds under its own key. */
public interface Keyed<K> extends com.valnezo.sdk.entity.Keyed<K> {
}
