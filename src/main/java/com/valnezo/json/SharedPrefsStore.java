/*
 * Wraps one SharedPreferences file, opened in private mode by name, with typed getters and setters
 * addressed by NamedKey, so callers pass enum constants rather than raw strings. The constructor
 * without a name and create both open the status file. TaskDispatcher opens a separate schedule
 * file through the named constructor.
 */
package com.valnezo.json;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore extends BasePrefs<SharedPreferences> {

    /**
     * Any key type that supplies its stored string name, such as PrefKey here or TaskDispatcher's
     * ScheduleKey.
     */
    public interface NamedKey {
        String getKey();
    }

    public enum PrefKey implements NamedKey {
        DEVICE_IDENTITY("a_idt"),
        USER_ID("a_uen"),
        USER_NAME("a_ism"),
        USER_GENDER("a_Uer"),
        USER_ADDRESS("a_Drd"),
        USER_EMAIL("a_meA"),
        USER_PHONE("a_EAP"),
        OPEN_ID("a_oon"),
        DT_LOG_READ_HEAD("r_head"),
        DT_LOG_READ_POINTER("r_ptr"),
        DT_LOG_WRITE_HEAD("r-head"),
        DT_LOG_WRITE_POINTER("r-ptr"),
        EVENT_UPLOAD_TIME("e_tim"),
        EVENT_UPLOAD_INTERVAL("e_val"),
        WHITELIST_SYNC_TIME("t_swi"),
        CONFIG_TEXT("c_cCt");

        private String value;

        @Override
        public String getKey() { return value; }
        PrefKey(String key) { value = key; }
    }

    public static SharedPrefsStore create(Context context){
        return new SharedPrefsStore(context);
    }

    public SharedPrefsStore(Context context){
        this("valnezo.api.plus.STATUS", context);
    }

    public SharedPrefsStore(String name, Context context){
        super(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void putInt(NamedKey key, int value) {
        getPrefs().edit().putInt(key.getKey(), value).apply();
    }
    public int getInt(NamedKey key, int def) {
        return getPrefs().getInt(key.getKey(), def);
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background. A get right
     * after sees the new value, but the disk write is lost if the process dies first.
     */
    public void putLong(NamedKey key, long value) {
        getPrefs().edit().putLong(key.getKey(), value).apply();
    }

    public long getLong(NamedKey key, long defaultValue) {
        return getPrefs().getLong(key.getKey(), defaultValue);
    }

    public void putString(NamedKey key, String value) {
        getPrefs().edit().putString(key.getKey(), value).apply();
    }

    public String getString(NamedKey key, String defaultValue) {
        return getPrefs().getString(key.getKey(), defaultValue);
    }

    /**
     * Returns a fresh Editor for batching several changes; nothing is saved until the caller
     * applies or commits it.
     */
    public SharedPreferences.Editor edit() {
        return getPrefs().edit();
    }
}
