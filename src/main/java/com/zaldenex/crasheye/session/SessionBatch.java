/*
 * Wraps a list of stored sessions and turns it into one upload body: the API header, a JSON array
 * of each session's cleaned JSON, then the formatted ping endpoint.
 */
package com.zaldenex.crasheye.session;

import com.zaldenex.crasheye.Constants;
import com.zaldenex.crasheye.Endpoints;
import com.zaldenex.crasheye.log.Logger;

import java.io.Serializable;
import java.util.List;

public class SessionBatch implements Serializable  {

    private List<Session> sessions;

    public SessionBatch(List<Session> sessions) {
        this.sessions = sessions;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public int size() {
        return sessions != null ? sessions.size() : 0;
    }

    /**
     * With sessions A and B the body reads header[A,B] followed by the endpoint; a null list
     * yields just the header, and an empty list yields header[] plus the endpoint.
     */
    public String toUploadString() {
        StringBuilder body = new StringBuilder();
        body.append(ApiHeader.getHeader());
        if (sessions != null) {
            body.append("[");
            for (int i = 0; i < sessions.size(); i++) {
                Session session = sessions.get(i);

                Logger.info("[Session] Upload A merged session, sessionId=" + session.getSessionId()
                        + ", sessionType=" + session.getType()
                        + ", createAt=" + session.getCreatedAt());

                String json = session.getJson();
                // Each payload loses its stripPattern matches before joining, so what is sent can
                // differ from what is stored.
                json = Constants.stripPattern.matcher(json).replaceAll("");
                body.append(json);
                if (i < sessions.size() - 1) {
                    body.append(",");
                }
            }
            body.append("]");
            body.append(Constants.formatEndpoint(Endpoints.ping));
        }
        return body.toString();
    }
}
