/*
 * Receives the outcome of an identity request for an AuthenticatedHandler and applies it on that
 * handler's looper, either running the queued requests with the new identity or failing those that
 * have waited too long. Both paths clear identityRequested so the handler may ask again.
 */
package com.valnezo.store.request;

import android.os.Looper;

import com.valnezo.core.net.api.IdentityHandler;
import com.valnezo.core.net.api.IdentityListener;

import java.util.Iterator;

class IdentityCallback implements IdentityListener {

  final AuthenticatedHandler handler;

  IdentityCallback(final AuthenticatedHandler h) {
    handler = h;
  }

  private void deliverIdentity(final IdentityHandler identity) {
    handler.identity = identity;
    handler.identityRequested = false;

    for (PendingRequest request : handler.pendingRequests) {
      request.execute(handler.identity);
    }
    handler.pendingRequests.clear();
  }

  @Override
  public void onIdentity(final IdentityHandler identity) {
    Runnable runnable = () -> deliverIdentity(identity);
    // Runs inline when already on the handler's thread and posts otherwise, so pendingRequests is
    // changed only on that thread.
    if (Looper.myLooper() == handler.getLooper()) {
      runnable.run();
    } else {
      handler.post(runnable);
    }
  }

  private void failPendingRequests(final int code, final String message) {
    handler.identityRequested = false;

    long currentTime = System.currentTimeMillis();
    Iterator<PendingRequest> iter = handler.pendingRequests.iterator();
    while (iter.hasNext()) {
      PendingRequest request = iter.next();
      // Only fail requests that have waited longer than a minute.
      if (currentTime - request.createdTime > 60000L) {
        request.fail(
            "Identity didn't arrive in time with code " + code + " because of " + message);
        iter.remove();
      }
    }

    // Requests under a minute old stay queued, and an empty message ten seconds later makes
    // handleMessage run again and, with no valid identity held and identityRequested now false,
    // ask for one; for example a request 45 s old survives and the retry comes at 55 s.
    if (!handler.pendingRequests.isEmpty()) {
      handler.sendMessageDelayed(handler.obtainMessage(0, null), 10000L);
    }
  }

  @Override
  public void onFailure(final int code, final String error) {
    Runnable runnable = () -> failPendingRequests(code, error);
    if (Looper.myLooper() == handler.getLooper()) {
      runnable.run();
    } else {
      handler.post(runnable);
    }
  }
}
