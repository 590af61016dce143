/*
 * Turns a category lookup reply into a DataListener result: the text is parsed as an ApiResponse
 * whose data_list becomes a map of CategoryInfo, then the listener gets either that map with
 * expires_in or a failure.
 */
package com.valnezo.store.request.callback;

import com.valnezo.store.model.entity.store.CategoryInfo;
import com.valnezo.store.request.ApiResponse;
import com.valnezo.store.request.DataListener;
import com.valnezo.store.request.ResultListener;
import com.valnezo.store.request.error.FailureReporter;

import java.util.HashMap;

final class CategoryCallback implements ResultListener<String> {

  final DataListener callback;

  CategoryCallback(final DataListener callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(int statusCode, String error) {
    callback.onFailure(statusCode, error);
  }

  @Override
  public void onResult(String response) {
    ApiResponse<HashMap<String, CategoryInfo>> categoryInfoMapResponse =
        ApiResponse.parse(response, new ApiResponse.MapResponseParser<>(CategoryInfo.MAP_FACTORY));
    if (categoryInfoMapResponse == null) {
      // Unreadable text goes to FailureReporter and handling stops here.
      FailureReporter.reportParseFailure("", callback);
      return;
    }

    // A non-zero error_code, including -1 when the field is absent, is handed on with the server's
    // message.
    if (categoryInfoMapResponse.errorCode != 0) {
      callback.onFailure(categoryInfoMapResponse.errorCode, categoryInfoMapResponse.message);
      return;
    }

    callback.onLoaded(categoryInfoMapResponse.data, categoryInfoMapResponse.expiresIn);
  }
}
