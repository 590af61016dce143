/*
 * Bridges a raw JSON string to a DataCallback, but lets the ResultApi build the ParsedResponse
 * from the text and a ResultParser rather than constructing it here; failures pass through
 * unchanged.
 */
package com.valnezo.store.request.callback;

import com.valnezo.async.AsyncCallback.ExecType;
import com.valnezo.async.AsyncCallback;
import com.valnezo.store.request.DataCallback;
import com.valnezo.store.request.ParsedResponse;
import com.valnezo.store.request.parser.ResultParser;

class ParsedCallback extends AsyncCallback {
  final ResultApi parser;
  final DataCallback callback;

  ParsedCallback(
      final ResultApi parser,
      final ExecType execType,
      final DataCallback callback) {
    super(execType);
    this.parser = parser;
    this.callback = callback;
  }

  protected void parseResult(String jsonResult) {
    ParsedResponse parsedResponse = parser.parseResponse(jsonResult, new ResultParser());
    callback.callSuccess(parsedResponse);
  }

  @Override
  public void onFailure(int code, String reason) {
    callback.callFailure(code, reason);
  }

  @Override
  protected void onSuccess(Object result) {
    // The result must be the reply text; any other type throws ClassCastException at this cast.
    parseResult((String) result);
  }
}
