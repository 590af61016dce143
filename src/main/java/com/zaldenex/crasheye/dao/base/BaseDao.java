/*
 * Generic data-access contract for entities of type T kept in an Android SQLite database and
 * identified by a serializable ID. It covers table creation and upgrade, insert, query, update,
 * delete, existence checks and counting. Query methods take selection strings with argument
 * arrays, plus optional order, limit and offset strings.
 */
package com.zaldenex.crasheye.dao.base;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;
import java.util.List;

public interface BaseDao<T, ID extends Serializable> {
    /**
     * Interface fields are implicitly static and final, so this is one constant shared by every
     * implementation, set once from defaultTableName().
     */
    String tableName = defaultTableName();

    /**
     * Static interface methods are not inherited by implementing classes, so they cannot override
     * this value.
     */
    static String defaultTableName() {
        return "tql";
    }

    SQLiteDatabase getDatabase(boolean writable);
    void onCreate(SQLiteDatabase db);

    boolean insertAll(List<T> entities);

    int save(T entity);

    List<T> queryList(String selection, String[] selectionArgs);
    List<T> queryListOrdered(String selection, String[] selectionArgs, String orderBy);
    List<T> queryListPaged(String selection, String[] selectionArgs, String orderBy, String limit, String offset);

    T queryOne(String selection, String[] selectionArgs, String orderBy);
    T queryOneFull(String selection, String[] selectionArgs, String orderBy, String limit, String offset);


    int deleteById(ID id);
    int delete(T entity);
    int deleteWhere(String selection, String[] selectionArgs);
    void clearTable();

    int updateEntity(T entity, String selection, String[] selectionArgs);
    int updateValues(ContentValues values, String selection, String[] selectionArgs);
    int updateAll(List<T> entities);

    boolean existsById(ID id);
    boolean exists(T entity);

    T queryById(ID id);
    T queryFirst(String selection, String[] selectionArgs);

    long count();
    int size();

    List<T> queryAll();

    long countWhere(String selection, String[] selectionArgs);

    void onUpgrade(SQLiteDatabase db, int oldVer, int newVer);

    String getTableName();
}
