/*
 * Holds one API call until an identity arrives, then signs its parameters with that identity and
 * sends them. A body turns the call from a GET into a POST. A failure before sending and a request
 * dropped through fail both reach the same listener, with codes 0 and 20001.
 */
package com.valnezo.store.request;

import com.valnezo.core.net.api.IdentityHandler;

import java.util.HashMap;
import java.util.Map;

/** A request to the store's API, sent signed once the identity is known: a GET, or a POST of its body. */
class QueuedRequest extends PendingRequest {
    private final AuthenticatedHandler handler;
    private final ResultListener<String> listener;
    private final String path;
    private final Map<String, String> params;
    private final byte[] body;

    QueuedRequest(AuthenticatedHandler handler, ResultListener<String> listener, String path) {
        this(handler, listener, path, null, null);
    }

    QueuedRequest(AuthenticatedHandler handler, ResultListener<String> listener, String path, Map<String, String> params, byte[] body) {
        this.handler = handler;
        this.listener = listener;
        this.path = path;
        // Null parameters become an empty map, so authorizeParams is always handed a map to sign.
        this.params = params == null ? new HashMap<>() : params;
        this.body = body;
    }

    @Override
    public void execute(IdentityHandler identity) {
        try {
            Map<String, String> signed = handler.authorizeParams(path, identity, params);
            if (body == null) {
                HttpRequester.get(handler.getBaseUrl() + path, signed, listener);
            } else {
                HttpRequester.post(handler.getBaseUrl() + path, signed, body, listener);
            }
        } catch (Exception e) {
            // Code 0 marks an exception thrown while signing or starting the request, carrying its
            // message.
            listener.onFailure(0, e.getMessage());
        }
    }

    @Override
    public void fail(String reason) {
        listener.onFailure(20001, reason);
    }
}
