/*
 * Logs the reply to a package report under its action: the text is parsed with PackageParser, the
 * outcome goes to the log, and nothing is passed back to a caller.
 */
package com.valnezo.store.request.callback;

import android.util.Log;

import com.valnezo.async.AsyncCallback.ExecType;
import com.valnezo.async.AsyncCallback;
import com.valnezo.store.request.BaseApi;
import com.valnezo.store.request.DataResponse;
import com.valnezo.store.request.ParsedResponse;
import com.valnezo.store.request.parser.PackageParser;

final class PackageCallback extends AsyncCallback {

  final String action;

  PackageCallback(
      final ExecType execType,
      final String action) {
    super(execType);
    this.action = action;
  }

  protected void parseResult(String jsonResult) {
    DataResponse detailedResponse =
        new ParsedResponse<>(jsonResult, new PackageParser());
    // Only the presence of data is checked, not the response code, unlike EmojiUsageCallback,
    // which needs code 0 as well.
    if (detailedResponse.getData() != null) {
      Log.w("StickerStore", "BQMMSDK packageCallback:" + action + " success");
    } else {
      BaseApi.logError(detailedResponse);
      Log.w("StickerStore", "BQMMSDK packageCallback:Show error");
    }
  }

  @Override
  public void onFailure(int code, String reason) {
    // Transport failures are logged with their code and reason and then dropped.
    Log.w("StickerStore", "BQMMSDK packageCallback:Show error " + code + " " + reason);
  }

  @Override
  protected void onSuccess(Object result) {
    parseResult((String) result);
  }
}
