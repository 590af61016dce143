/*
 * Sends plain HTTP GET and POST calls for the request layer: parameters are folded into a query
 * string, a Request is built, and performRequest runs it on the HeavyExecutor so the caller's
 * thread does not wait on the network. The outcome goes to the request's listener, which may be
 * null and is then skipped.
 */
package com.valnezo.store.request;

import com.valnezo.async.HeavyExecutor;
import com.valnezo.json.UrlQueryBuilder;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

class HttpRequester {

  static void get(String path, Map<String, String> params, final ResultListener<String> listener) {
    // A null map sends the path without a query string.
    if (params != null) {
      UrlQueryBuilder urlQueryBuilder = new UrlQueryBuilder();
      for (Map.Entry<String, String> entry : params.entrySet()) {
        urlQueryBuilder.append(entry.getKey(), entry.getValue());
      }
      path += "?" + urlQueryBuilder.toString();
    }
    Request<String> request = Request.create(path, listener);
    execute(request);
  }

  static void post(String path, Map<String, String> params, byte[] body, final ResultListener<String> listener) {
    // Unlike get, params must not be null here, since it is iterated without a check; the
    // parameters go on the URL while body is sent separately.
    UrlQueryBuilder urlQueryBuilder = new UrlQueryBuilder();
    for (Map.Entry<String, String> entry : params.entrySet()) {
      urlQueryBuilder.append(entry.getKey(), entry.getValue());
    }
    execute(Request.post(path + "?" + urlQueryBuilder, body, listener));
  }

  private static void performRequest(Request request) {
    try {
      HttpURLConnection urlConnection =
          (HttpURLConnection) new URL(request.url).openConnection();
      request.configurator.configure(urlConnection, request);
      int responseCode = urlConnection.getResponseCode();
      // Only 200 counts as success; any other status, 204 included, goes to onFailure with that
      // status as the code, for example a 404 gives onFailure(404, "Request failed with code
      // 404").
      if (responseCode == 200) {
        // With no responseHandler the body is not read and the listener gets null.
        Object responseObject =
                request.responseHandler != null
                        ? request.responseHandler.handleResponseStream(urlConnection.getInputStream())
                        : null;
        if (request.listener != null) {
          request.listener.onResult(responseObject);
        }
      } else if (request.listener != null) {
        request.listener.onFailure(responseCode, "Request failed with code " + responseCode);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      // Any exception, such as a failed connection or one thrown by the configurator or response
      // handler, is reported with code 0 and the exception's message.
      if (request.listener != null) {
        request.listener.onFailure(0, ex.getLocalizedMessage());
      }
    }
  }

  static <T> void execute(final Request<T> request) {
    HeavyExecutor.execute(() -> performRequest(request));
  }
}
