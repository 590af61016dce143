package com.valnezo.core.model.factory;

import com.valnezo.sdk.parse.json.FieldReader;

/** Makes an object from the JSON object under a key. */
public interface ObjectFactory<T> extends FieldReader<T> {
}
