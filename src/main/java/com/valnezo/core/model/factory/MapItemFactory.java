package com.valnezo.core.model.factory;

import com.valnezo.sdk.parse.json.ArrayReader;

/** Makes the items of a keyed map from a JSON array. */
public interface MapItemFactory<V> extends ArrayReader<V> {
}
