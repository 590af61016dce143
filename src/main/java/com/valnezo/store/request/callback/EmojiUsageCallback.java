/*
 * Receives the reply to an emoji usage report and only logs it: the text is parsed with
 * PackageParser and the outcome is written to the log under the action name. Nothing is passed
 * back to a caller.
 */
package com.valnezo.store.request.callback;

import android.util.Log;

import com.valnezo.async.AsyncCallback.ExecType;
import com.valnezo.async.AsyncCallback;
import com.valnezo.store.request.BaseApi;
import com.valnezo.store.request.DataResponse;
import com.valnezo.store.request.ParsedResponse;
import com.valnezo.store.request.parser.PackageParser;

class EmojiUsageCallback extends AsyncCallback {

  final StatisticsApi api;
  final String action;

  EmojiUsageCallback(final StatisticsApi api, final ExecType execType, final String action) {
    super(execType);
    this.api = api;
    this.action = action;
  }

  protected void parseResult(String jsonResult) {
    DataResponse detailedResponse =
        new ParsedResponse<>(jsonResult, new PackageParser());

    // Success needs both code 0 and non-null data; anything else is logged through
    // BaseApi.logError plus a warning.
    if (detailedResponse.getCode() == 0 && detailedResponse.getData() != null) {
      Log.w("StickerStore",
          action + " success;detailed: " + detailedResponse.getData());
    } else {
      BaseApi.logError(detailedResponse);
      Log.w("StickerStore", action + " error response is empty or not right");
    }
  }

  @Override
  public void onFailure(int code, String reason) {
    // Transport failures are only logged; nothing here retries the report.
    Log.w("StickerStore", action + " error " + code + " " + reason);
  }

  @Override
  protected void onSuccess(Object result) {
    parseResult((String) result);
  }
}
