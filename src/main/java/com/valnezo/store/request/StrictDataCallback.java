/*
 * Variant of DataCallback that goes by the response code instead of the data: code 0 calls onData
 * even with null data, any other code fails with 500, and a null response gives onData(null, -1).
 */
package com.valnezo.store.request;

public abstract class StrictDataCallback<D> extends DataCallback {

  @Override
  protected void handleResponse(DataResponse response) {
    if (response != null) {
      if (response.getCode() == 0) {
        onData(response.getData(), response.getExpiration());
      } else {
        logResponse(response);
        onFailure(500, "Response code indicates an error.");
      }
    } else {
      onData(null, -1L);
    }
  }

  @Override
  protected void onSuccess(Object result) {
    handleResponse((DataResponse) result);
  }

  @Override
  abstract protected void onData(Object data, long expiration);
}
