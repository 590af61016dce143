/*
 * Bridges a raw JSON string to a StrictDataCallback, parsing it as a list with ParsedListResponse
 * and ModelParser; the strict callback then decides by response code, so a code-0 reply is passed
 * on even when its data is null.
 */
package com.valnezo.store.request.callback;

import com.valnezo.async.AsyncCallback.ExecType;
import com.valnezo.async.AsyncCallback;
import com.valnezo.store.request.ParsedListResponse;
import com.valnezo.store.request.StrictDataCallback;
import com.valnezo.store.request.parser.ModelParser;

class ListCallback extends AsyncCallback {
  final ModelApi api;
  final StrictDataCallback callback;

  ListCallback(final ModelApi api, final ExecType execType, final StrictDataCallback callback) {
    super(execType);
    this.api = api;
    this.callback = callback;
  }

  protected void parseResult(String jsonResult) {
    ParsedListResponse detailedResponse =
        new ParsedListResponse<>(jsonResult, new ModelParser());
    callback.callSuccess(detailedResponse);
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
