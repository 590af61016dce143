/*
 * Serializable record of one session: store row id, session id, JSON payload, type code and
 * creation time in milliseconds, built by SessionStore and joined into upload bodies by
 * SessionBatch.
 */
package com.zaldenex.crasheye.session;

import java.io.Serializable;

public class Session implements Serializable {
    /**
     * Type codes kept in type and passed to SessionContext.forType when a session is created.
     */
    public static final int TYPE_LAUNCH = 1;
    public static final int TYPE_RESUME = 2;
    public static final int TYPE_MIDNIGHT = 3;

    /**
     * Row id in the store; createSession sets it to 0 before the session is saved.
     */
    private long rowId;
    private String sessionId;
    private String json;
    private int type;
    private long createdAt;

    public void setJson(String json) {
        this.json = json;
    }

    public int getType() {
        return type;
    }

    /**
     * Includes the full JSON payload, so the string can be long.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Session{");
        sb.append("_id=").append(rowId);
        sb.append(", sessionId='").append(sessionId);
        sb.append("', json='").append(json);
        sb.append("', type=").append(type);
        sb.append(", createdAt=").append(createdAt);
        sb.append("}");
        return sb.toString();
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long getRowId() {
        return rowId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getJson() {
        return json;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Maps the three TYPE_ codes to their labels; any other value, such as 0, yields an empty
     * string.
     */
    public static String typeName(int type) {
        String typeName = "";
        if (type == Session.TYPE_MIDNIGHT) {
            typeName = "midnight_session";
        } else if (type == Session.TYPE_LAUNCH) {
            typeName = "launch_session";
        } else if (type == Session.TYPE_RESUME) {
            typeName = "resume_session";
        }
        return typeName;
    }
}
