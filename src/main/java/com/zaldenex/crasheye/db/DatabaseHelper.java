/*
 * Keeps one SQLiteOpenHelper for the process and lets SqliteSessionDao create or replace its table
 * when the database file is new or of another version.
 */
package com.zaldenex.crasheye.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldenex.crasheye.dao.sqlite.SqliteSessionDao;

/**
 * The session database, one per process, opened on the application context.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "crasheye.db";
    /**
     * Raising this makes the next open call onUpgrade, which drops the saved sessions.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized, so two threads asking first still get one instance; contexts passed after the
     * first are ignored.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context outlives activities, so the process-wide instance holds none
            // of them.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new SqliteSessionDao(this).onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new SqliteSessionDao(this).onUpgrade(db, oldVersion, newVersion);
    }
}
