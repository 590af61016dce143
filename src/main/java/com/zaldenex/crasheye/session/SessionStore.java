/*
 * Persists sessions through a SQLite-backed SessionDao: createSession builds a session from
 * SessionContext, and the store, load, remove and count methods pass work to the DAO, which is
 * created on first use.
 */
package com.zaldenex.crasheye.session;

import android.content.Context;

import com.zaldenex.crasheye.SessionContext;
import com.zaldenex.crasheye.dao.SessionDao;
import com.zaldenex.crasheye.dao.sqlite.SqliteSessionDao;
import com.zaldenex.crasheye.db.DatabaseHelper;
import com.zaldenex.crasheye.log.Logger;

import java.util.List;

public class SessionStore {
    private SessionDao storage = null;

    /**
     * Created on the first call that supplies a context; createSession needs none, so it works
     * before any storage exists.
     */
    private void ensureStorage(Context context) {
        if (storage == null) {
            storage = new SqliteSessionDao(DatabaseHelper.getInstance(context));
        }
    }

    /**
     * The id and JSON come from the SessionContext for this type, and createdAt is the current
     * time in milliseconds.
     */
    public Session createSession(int sessionType) {
        SessionContext context = SessionContext.forType(sessionType);

        Session session = new Session();
        session.setRowId(0); // always 0
        session.setSessionId(context.getSessionId());
        session.setType(sessionType);
        session.setCreatedAt(System.currentTimeMillis());
        session.setJson(context.getJson());

        return session;
    }

    public boolean storeSession(Context context, Session session) {
        ensureStorage(context);
        // True when the DAO gave the new row an id above 0.
        boolean result = storage.save(session) > 0;

        Logger.info("[Session] store new session into db, sessionId=" + session.getSessionId());
        return result;
    }

    /**
     * May return null if the DAO does; the count is logged only for a non-null list.
     */
    public List<Session> loadUnsent(Context context) {
        ensureStorage(context);
        List<Session> sessions = storage.queryAll();

        if (sessions != null) {
            Logger.info("[Session] find " + sessions.size() + " unSend sessions in db.");
        }

        return sessions;
    }

    public boolean removeSession(Context context, Session session) {
        ensureStorage(context);
        // Success means the DAO deleted the session's row.
        return storage.delete(session) > 0;
    }

    /**
     * Example: three sessions for which the DAO reports 1, 0 and 1 deleted rows give a count of 2,
     * so the result is true.
     */
    public boolean removeSessions(Context context, List<Session> sessions) {
        ensureStorage(context);
        // True when at least one row was deleted, even if the batch was only partly handled.
        int count = 0;
        for (Session session : sessions) {
            count += storage.delete(session);
        }
        return count > 0;
    }

    public int countSessions(Context context) {
        ensureStorage(context);
        return storage.size();
    }
}
