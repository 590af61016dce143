/*
 * Turns a preset lookup reply into a DataListener result by the same steps as CategoryCallback,
 * reading data_list as a map of CategoryPresets and passing it with expires_in, or passing a
 * failure instead.
 */
package com.valnezo.store.request.callback;

import com.valnezo.store.model.entity.store.CategoryPresets;
import com.valnezo.store.request.ApiResponse;
import com.valnezo.store.request.DataListener;
import com.valnezo.store.request.ResultListener;
import com.valnezo.store.request.error.FailureReporter;

import java.util.HashMap;

final class PresetCategoryCallback implements ResultListener<String> {

  final DataListener callback;

  PresetCategoryCallback(final DataListener callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(int statusCode, String error) {
    callback.onFailure(statusCode, error);
  }

  @Override
  public void onResult(String response) {
    ApiResponse<HashMap<String, CategoryPresets>> presetsMapResponse =
        ApiResponse.parse(response,
            new ApiResponse.MapResponseParser<>(CategoryPresets.MAP_FACTORY));
    if (presetsMapResponse == null) {
      // Unreadable text goes to FailureReporter and handling stops here.
      FailureReporter.reportParseFailure("", callback);
      return;
    }

    // A non-zero error_code, or -1 when the field is absent, is handed on as the failure code with
    // the server's message.
    if (presetsMapResponse.errorCode != 0) {
      callback.onFailure(presetsMapResponse.errorCode, presetsMapResponse.message);
      return;
    }

    callback.onLoaded(presetsMapResponse.data, presetsMapResponse.expiresIn);
  }
}
