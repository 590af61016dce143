/*
 * Bridges a raw JSON string to a DataCallback: on success it wraps the text in a ParsedResponse
 * built with ModelParser and passes that on through callSuccess, and failures go through with
 * their code and reason unchanged.
 */
package com.valnezo.store.request.callback;

import com.valnezo.async.AsyncCallback.ExecType;
import com.valnezo.async.AsyncCallback;
import com.valnezo.store.request.DataCallback;
import com.valnezo.store.request.ParsedResponse;
import com.valnezo.store.request.parser.ModelParser;

class DetailCallback extends AsyncCallback {

  final ModelApi api;
  final DataCallback callback;

  DetailCallback(final ModelApi api, final ExecType execType, final DataCallback callback) {
    super(execType);
    this.api = api;
    this.callback = callback;
  }

  protected void parseResult(String jsonResult) {
    ParsedResponse detailedResponse =
        new ParsedResponse<>(jsonResult, new ModelParser());
    // Parsing happens before the hand-off; by default DataCallback then fails with 404 when the
    // parsed data is null.
    callback.callSuccess(detailedResponse);
  }

  @Override
  public void onFailure(int code, String reason) {
    callback.callFailure(code, reason);
  }

  @Override
  protected void onSuccess(Object result) {
    parseResult((String) result);
  }
}
