/*
 * Same shape as ListCallback but for package lists: the text is parsed with PackageListParser into
 * a ParsedListResponse and handed to a StrictDataCallback, which accepts it by response code
 * alone; failures pass through unchanged.
 */
package com.valnezo.store.request.callback;

import com.valnezo.async.AsyncCallback.ExecType;
import com.valnezo.async.AsyncCallback;
import com.valnezo.store.request.ParsedListResponse;
import com.valnezo.store.request.StrictDataCallback;
import com.valnezo.store.request.parser.PackageListParser;

class ListResponseCallback extends AsyncCallback {

  final PackageListApi api;
  final StrictDataCallback callback;

  ListResponseCallback(
      final PackageListApi api, final ExecType execType, final StrictDataCallback callback) {
    super(execType);
    this.api = api;
    this.callback = callback;
  }

  protected void parseResult(String jsonResult) {
    ParsedListResponse listResponse =
        new ParsedListResponse<>(jsonResult, new PackageListParser());
    callback.callSuccess(listResponse);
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
