/*
 * Turns a JSON reply into a typed envelope: the common fields error_code, message and expires_in
 * are read first, then a pluggable ResponseParser pulls the payload. DataParser reads a single
 * object under data through an ObjectFactory, while MapResponseParser reads data_list into a
 * HashMap through a MapItemFactory.
 */
package com.valnezo.store.request;

import com.valnezo.core.data.Keyed;
import com.valnezo.core.model.factory.MapItemFactory;
import com.valnezo.core.model.factory.ObjectFactory;
import com.valnezo.json.JsonReader;

import java.util.HashMap;

public class ApiResponse<T> {

  public final int errorCode;
  public final String message;
  public final T data;
  public final long expiresIn;

  private ApiResponse(JsonReader jsonReader, ResponseParser<T> parser) {
    // Missing fields fall back to -1 for error_code and expires_in, so the callbacks that test
    // errorCode against 0 treat a reply without error_code as a failure.
    errorCode = jsonReader.getInt("error_code", -1);
    message = jsonReader.getString("message");
    expiresIn = jsonReader.getLongOrDefault("expires_in", -1L);
    // With no parser, data stays null and only the envelope fields are filled.
    if (parser != null) {
      data = parser.parse(jsonReader);
    } else {
      data = null;
    }
  }

  public static <T> ApiResponse<T> parse(String json, ResponseParser<T> parser) {
    JsonReader reader = JsonReader.fromString(json);
    // Returns null when JsonReader.fromString gives no reader; the callbacks shown report that as
    // a parse failure.
    if (reader != null) {
      return new ApiResponse<>(reader, parser);
    }
    return null;
  }

  public interface ResponseParser<T> {
    T parse(JsonReader reader);
  }

  public static class DataParser<T> implements ResponseParser<T> {

    private final ObjectFactory<T> factory;

    public DataParser(ObjectFactory<T> factory) {
      this.factory = factory;
    }

    @Override
    public T parse(JsonReader reader) {
      return reader.getObject("data", factory);
    }
  }

  public static class MapResponseParser<K, V extends Keyed<K>>
          implements ResponseParser {
    private final MapItemFactory<V> factory;

    public MapResponseParser(MapItemFactory<V> factory) {
      this.factory = factory;
    }

    @Override
    public Object parse(JsonReader reader) {
      return parseMap(reader);
    }

    public HashMap<K, V> parseMap(JsonReader reader) {
      return reader.getMap("data_list", factory);
    }
  }
}
