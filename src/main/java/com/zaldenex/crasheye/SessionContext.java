package com.zaldenex.crasheye;

import android.content.Context;

import com.zaldenex.crasheye.log.Logger;
import com.zaldenex.crasheye.session.Session;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * A new session of one type (Session.TYPE_*, or 0 for a merged one): its id and the JSON the server gets.
 */
public class SessionContext {
    /**
     * A random UUID per context, so each session gets its own id.
     */
    private final String sessionId = UUID.randomUUID().toString();
    private final String json;

    /**
     * The JSON is fixed at creation. "time" is the creation time in epoch milliseconds.
     */
    private SessionContext(int type) {
        try {
            json = new JSONObject()
                    .put("session_id", sessionId)
                    .put("type", Session.typeName(type))
                    .put("time", System.currentTimeMillis())
                    .toString();
        } catch (JSONException e) {
            // Rethrown unchecked, so forType declares no exception.
            throw new IllegalStateException(e);
        }
    }

    public static SessionContext forType(int type) {
        return new SessionContext(type);
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getJson() {
        return json;
    }

    /** Logs what the server answered to an upload; null means it gave no answer. */
    public static void handle(Context context, SessionResponse response) {
        // A missing answer and a refusal both log a warning. Only an accepted upload logs at info.
        if (response == null) {
            Logger.warn("[Session] no answer from the server");
        } else if (response.isSuccess()) {
            Logger.info("[Session] server took the upload: " + response.getBody());
        } else {
            Logger.warn("[Session] server refused the upload: " + response.getCode() + " " + response.getBody());
        }
    }
}
