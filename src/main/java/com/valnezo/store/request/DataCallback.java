/*
 * Base callback that turns a successful DataResponse into onData with its data and expiration, or
 * into a 404 failure when the data is missing; it does not look at the response code.
 */
package com.valnezo.store.request;

import android.util.Log;

import com.valnezo.async.AsyncCallback.ExecType;
import com.valnezo.async.AsyncCallback;

public abstract class DataCallback<D> extends AsyncCallback {

  protected DataCallback() {
    super(ExecType.Current);
  }

  protected DataCallback(ExecType type) {
    super(type);
  }

  protected void handleResponse(DataResponse<D> response) {
    // A null response throws a RuntimeException rather than reaching onFailure.
    if (response == null) {
      throw new RuntimeException("Succeeded with null response.");
    }
    D data = response.getData();
    if (data != null) {
      onData(data, response.getExpiration());
    } else {
      logResponse(response);
      onFailure(404, "Response is empty or not right.");
    }
  }

  abstract protected void onData(D data, long expiration);

  void logResponse(DataResponse response) {
    Log.w("StickerStore", "Responded " + response.getCode() + " " + response.getMessage());
  }

  @Override
  protected void onSuccess(Object result) {
    handleResponse((DataResponse<D>) result);
  }
}
