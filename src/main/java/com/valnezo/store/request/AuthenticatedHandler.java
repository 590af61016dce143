/*
 * Queues requests that need an identity and runs them once a valid one is held, all on the
 * background looper of TaskDispatcher. Each call to enqueue or request posts a PendingRequest as a
 * message; handleMessage adds it to pendingRequests and either runs the whole queue with the
 * current identity or asks for a new one through requestIdentity. IdentityCallback later sets
 * identity, clears identityRequested and drains the queue on this same looper, so in the code
 * shown the queue and both fields change on that one thread.
 */
package com.valnezo.store.request;

import android.os.Handler;
import android.os.Message;

import com.valnezo.async.AsyncCallback;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.core.net.api.IdentityHandler;
import com.valnezo.core.net.api.IdentityProvider;

import java.util.LinkedList;
import java.util.Map;

public abstract class AuthenticatedHandler extends Handler implements IdentityProvider {

  /**
   * Current identity; null until one arrives, and reset to null once it is found invalid.
   */
  IdentityHandler identity;
  final LinkedList<PendingRequest> pendingRequests = new LinkedList<>();
  /**
   * Set while an identity request is in flight; IdentityCallback clears it on success and on
   * failure.
   */
  boolean identityRequested = false;

  AuthenticatedHandler() {
    super(TaskDispatcher.backgroundHandler.getLooper());
  }

  public void enqueue(final String path, final ResultListener<String> listener) {
    obtainMessage(0, new QueuedRequest(this, listener, path)).sendToTarget();
  }

  /** GETs path with params, or POSTs body when there is one; callback is told the answer's text. */
  public void request(String path, Map<String, String> params, byte[] body, final AsyncCallback callback) {
    obtainMessage(0, new QueuedRequest(this, new ResultListener<String>() {
      @Override
      public void onResult(String result) {
        callback.callSuccess(result);
      }

      @Override
      public void onFailure(int code, String message) {
        callback.callFailure(code, message);
      }
    }, path, params, body)).sendToTarget();
  }

  @Override
  public void handleMessage(Message msg) {
    // A null obj is only a wake-up, such as the delayed retry sent by IdentityCallback, and queues
    // nothing.
    if (msg.obj != null) {
      pendingRequests.add((PendingRequest) msg.obj);
    }
    if (identity != null) {
      if (identity.isValid()) {
        for (PendingRequest request : pendingRequests) {
          request.execute(identity);
        }
        pendingRequests.clear();
        return;
      } else {
        // An identity that is no longer valid is dropped, and the queued requests wait for a new
        // one requested below.
        identity = null;
      }
    }

    // Don't request identity again when previous request is not completed.
    if (!identityRequested) {
      identityRequested = true;
      requestIdentity(new IdentityCallback(this));
    }
  }
}
