/*
 * Maps Session objects to rows of one SQLite table, opened through the shared DatabaseHelper, and
 * builds every query, count, update and delete from a few general methods: the query variants
 * narrow down to queryListPaged, the deletes to deleteWhere, and the counts to countWhere. Row ids
 * link objects to rows: save writes the new _id back into the session, and the by-id and entity
 * methods look rows up by that id.
 */
package com.zaldenex.crasheye.dao.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenex.crasheye.dao.SessionDao;
import com.zaldenex.crasheye.db.DatabaseHelper;
import com.zaldenex.crasheye.session.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Sessions kept in the SQLite table of BaseDao, a row each; the row's _id is the session's rowId.
 */
public class SqliteSessionDao implements SessionDao {
    private static final String ID = "_id";
    private static final String SESSION_ID = "session_id";
    private static final String JSON = "json";
    private static final String TYPE = "type";
    private static final String CREATED_AT = "created_at";
    /**
     * Paired with idArgs, which fills the placeholder with the id as text.
     */
    private static final String BY_ID = ID + " = ?";

    private final DatabaseHelper helper;

    public SqliteSessionDao(DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public SQLiteDatabase getDatabase(boolean writable) {
        // The helper opens the database on first use, which runs onCreate through DatabaseHelper
        // when the file is new.
        return writable ? helper.getWritableDatabase() : helper.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so a stale rowId never
        // points at a newer session.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + SESSION_ID + " TEXT, " + JSON + " TEXT, " + TYPE + " INTEGER, " + CREATED_AT + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
        // Any version change drops every saved session before the table is made again.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    /**
     * _id is left out, so inserts let SQLite assign it and updates never change it.
     */
    private static ContentValues values(Session session) {
        ContentValues values = new ContentValues();
        values.put(SESSION_ID, session.getSessionId());
        values.put(JSON, session.getJson());
        values.put(TYPE, session.getType());
        values.put(CREATED_AT, session.getCreatedAt());
        return values;
    }

    private static String[] idArgs(Long id) {
        return new String[]{String.valueOf(id)};
    }

    /** Inserts the session as a new row and gives it the row's id; -1 when the insert fails. */
    @Override
    public int save(Session entity) {
        // insert returns -1 on failure, so the session's rowId is only set for a real row.
        long rowId = getDatabase(true).insert(tableName, null, values(entity));
        if (rowId > 0) {
            entity.setRowId(rowId);
        }
        return (int) rowId;
    }

    @Override
    public boolean insertAll(List<Session> entities) {
        // The helper hands back the same open database, so each save below joins this transaction.
        SQLiteDatabase db = getDatabase(true);
        db.beginTransaction();
        try {
            for (Session session : entities) {
                // Returning here skips setTransactionSuccessful, so endTransaction rolls back
                // every row inserted in this call.
                if (save(session) <= 0) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<Session> queryListPaged(String selection, String[] selectionArgs, String orderBy, String limit, String offset) {
        // For limit 10 and offset 20 this gives "20,10", SQLite's form for skipping 20 rows and
        // taking 10; an offset without a limit is ignored.
        String rows = limit == null ? null : offset == null ? limit : offset + "," + limit;
        List<Session> sessions = new ArrayList<>();
        // Null columns select all of them; the cursor is closed when the loop ends or throws, and
        // a missing column throws in getColumnIndexOrThrow.
        try (Cursor cursor = getDatabase(false).query(tableName, null, selection, selectionArgs, null, null, orderBy, rows)) {
            while (cursor.moveToNext()) {
                Session session = new Session();
                session.setRowId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
                session.setSessionId(cursor.getString(cursor.getColumnIndexOrThrow(SESSION_ID)));
                session.setJson(cursor.getString(cursor.getColumnIndexOrThrow(JSON)));
                session.setType(cursor.getInt(cursor.getColumnIndexOrThrow(TYPE)));
                session.setCreatedAt(cursor.getLong(cursor.getColumnIndexOrThrow(CREATED_AT)));
                sessions.add(session);
            }
        }
        return sessions;
    }

    @Override
    public List<Session> queryList(String selection, String[] selectionArgs) {
        return queryListPaged(selection, selectionArgs, null, null, null);
    }

    @Override
    public List<Session> queryListOrdered(String selection, String[] selectionArgs, String orderBy) {
        return queryListPaged(selection, selectionArgs, orderBy, null, null);
    }

    @Override
    public List<Session> queryAll() {
        // Ordering by _id returns sessions in the order they were inserted.
        return queryListOrdered(null, null, ID);
    }

    @Override
    public Session queryOneFull(String selection, String[] selectionArgs, String orderBy, String limit, String offset) {
        List<Session> sessions = queryListPaged(selection, selectionArgs, orderBy, limit, offset);
        // Null, not an exception, when nothing matches.
        return sessions.isEmpty() ? null : sessions.get(0);
    }

    @Override
    public Session queryOne(String selection, String[] selectionArgs, String orderBy) {
        // The limit of one keeps SQLite from reading more rows than the one returned.
        return queryOneFull(selection, selectionArgs, orderBy, "1", null);
    }

    @Override
    public Session queryFirst(String selection, String[] selectionArgs) {
        return queryOne(selection, selectionArgs, null);
    }

    @Override
    public Session queryById(Long id) {
        return queryFirst(BY_ID, idArgs(id));
    }

    @Override
    public int deleteWhere(String selection, String[] selectionArgs) {
        return getDatabase(true).delete(tableName, selection, selectionArgs);
    }

    @Override
    public int deleteById(Long id) {
        return deleteWhere(BY_ID, idArgs(id));
    }

    @Override
    public int delete(Session entity) {
        return deleteById(entity.getRowId());
    }

    @Override
    public void clearTable() {
        // A null selection makes delete remove every row.
        deleteWhere(null, null);
    }

    @Override
    public int updateValues(ContentValues values, String selection, String[] selectionArgs) {
        return getDatabase(true).update(tableName, values, selection, selectionArgs);
    }

    @Override
    public int updateEntity(Session entity, String selection, String[] selectionArgs) {
        return updateValues(values(entity), selection, selectionArgs);
    }

    @Override
    public int updateAll(List<Session> entities) {
        int count = 0;
        for (Session session : entities) {
            // Each session is matched by its own rowId; a session without a row matches nothing
            // and adds 0 to the total.
            count += updateEntity(session, BY_ID, idArgs(session.getRowId()));
        }
        return count;
    }

    @Override
    public long countWhere(String selection, String[] selectionArgs) {
        // Runs a COUNT over the rows matching the selection; a null selection counts the whole
        // table.
        return DatabaseUtils.queryNumEntries(getDatabase(false), tableName, selection, selectionArgs);
    }

    @Override
    public long count() {
        return countWhere(null, null);
    }

    @Override
    public int size() {
        return (int) count();
    }

    @Override
    public boolean existsById(Long id) {
        // True as soon as one row has the id.
        return countWhere(BY_ID, idArgs(id)) > 0;
    }

    @Override
    public boolean exists(Session entity) {
        return existsById(entity.getRowId());
    }
}
